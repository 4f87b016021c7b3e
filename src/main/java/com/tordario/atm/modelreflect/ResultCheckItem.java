/*
 * Placeholder item whose check returns a new empty CheckResult without notifying or saving.
 */
package com.tordario.atm.modelreflect;

import android.content.Context;

/**
 * 检测结果显示
 *
 */
public class ResultCheckItem extends CheckItem {

	@Override
	public CheckResult check(Context context) {
		return new CheckResult();
	}

	void ResultCheckItem() {
	}

}
