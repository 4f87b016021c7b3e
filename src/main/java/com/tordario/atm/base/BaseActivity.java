/*
 * Base for full-screen activities. onCreate sets the layout from getContentViewId, binds views
 * with ButterKnife, then calls initView and initData in that order, so both hooks can use bound
 * views. Each resume hides the status bar and sets brightness to 255.
 */
package com.tordario.atm.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.tordario.atm.activity.UmengActivity;
import com.tordario.atm.utils.BrightnessUtil;
import com.tordario.atm.utils.StatusBarUtil;

public abstract class BaseActivity extends UmengActivity {

    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        mContext = this;
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int getContentViewId();

    protected abstract void initView();

    protected abstract void initData();
    @Override
    protected void onResume() {
        super.onResume();

        StatusBarUtil.setStatusBarHidden(getWindow(), true);
        BrightnessUtil.setBrightness(this, 255);
    }
}
