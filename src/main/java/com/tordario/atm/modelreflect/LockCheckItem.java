/*
 * Checks the lock item with the older PowerManager.isScreenOn call: screen on records a pass,
 * screen off a fail, under the "lock" key in RecycleAPI and CODE_LOCK in the database. After a
 * TEST_TIME ms sleep it calls setResultAvailable and notifies the finished listener.
 */
package com.tordario.atm.modelreflect;

import android.content.Context;
import android.os.PowerManager;

import com.tordario.atm.R;
import com.talrelor.recycle.RecycleAPI;

public class LockCheckItem extends CheckItem {
	private static final long TEST_TIME = 1500;
	/**
	 * isScreenOn is deprecated in the platform, and this annotation silences that warning.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public CheckResult check(Context context) {
		CheckResult result = new CheckResult();
		try {
			PowerManager powerManager = (PowerManager) context
					.getSystemService(Context.POWER_SERVICE);
			if (powerManager.isScreenOn()) {
				result.setStatus(STATUS_TRUE);
				result.setCheckResult(context.getString(R.string.available));
				RecycleAPI.getInstance().setSmartCheckResult("lock",
						"ok");
				saveTestResultToDb(context,
						CheckResultTableModel.CODE_LOCK, R.string.locker,
						CheckResultTableModel.STATUS_RESULT_SUCCESS);
			} else {
				result.setStatus(STATUS_FALSE);
				result.setCheckResult(context.getString(R.string.exception));
				RecycleAPI.getInstance().setSmartCheckResult("lock",
						"no");
				saveTestResultToDb(context,
						CheckResultTableModel.CODE_LOCK, R.string.locker,
						CheckResultTableModel.STATUS_RESULT_FAIL);
			}
			Thread.sleep(TEST_TIME);
		} catch (Exception e) {
			// Reached on any exception, the sleep included; the status becomes a failure and a
			// fail entry is saved even if a pass was saved just before.
			result.setStatus(STATUS_FALSE);
			result.setCheckResult(context.getString(R.string.exception));
			RecycleAPI.getInstance().setSmartCheckResult("lock",
					"no");
			saveTestResultToDb(context,
					CheckResultTableModel.CODE_LOCK, R.string.locker,
					CheckResultTableModel.STATUS_RESULT_FAIL);
		}
		setResultAvailable(context, result);
		notifyCheckedFinshedListener(result);
		return result;
	}
}
