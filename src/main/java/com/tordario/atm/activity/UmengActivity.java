/*
 * Base activity for Umeng analytics: each resume logs a page-visit event and starts timing, and
 * each pause stops it.
 */
package com.tordario.atm.activity;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

public class UmengActivity extends Activity {

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onEvent(this, "APPPageVisitStatistics");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
