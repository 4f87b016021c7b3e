package com.tordario.atm.activity;

import android.app.Activity;

import com.umeng.a.c;

/**
 * Records a page visit on every resume and closes it on pause, so the two calls must stay paired.
 */
public class UmengActivity extends Activity {

    @Override
    protected void onResume() {
        super.onResume();
        c.a(this, "APPPageVisitStatistics");
        c.b(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        c.a(this);
    }
}
