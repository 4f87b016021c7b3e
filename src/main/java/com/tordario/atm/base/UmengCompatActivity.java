/*
 * Reports page views to MobclickAgent. Each resume starts a page named by the runtime class's
 * simple name and logs a visit event, and each pause ends that same page, keeping the calls
 * paired.
 */
package com.tordario.atm.base;

import android.support.v7.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;

public class UmengCompatActivity extends AppCompatActivity {
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());//统计页面
        MobclickAgent.onEvent(this, "APPPageVisitStatistics");//添加event事件
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());//统计页面
    }
}
