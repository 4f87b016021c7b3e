/*
 * Shows the cloud-check screen and handles its two controls. The settings button hands off to
 * AtmUtils.startCloudCheck, while skip records the cloud check as declined, reports a SKIP result
 * and closes the screen.
 */
package com.tordario.atm.activity;

import android.view.View;

import butterknife.OnClick;

import com.tordario.atm.R;
import com.tordario.atm.api.BaseOptions;
import com.tordario.atm.base.BaseActivity;
import com.tordario.atm.model.AppModel;
import com.tordario.atm.utils.AtmUtils;
import com.talrelor.recycle.RecycleAPI;

public class CheckCloudActivity extends BaseActivity{


    @Override
    protected int getContentViewId() {
        return R.layout.activity_cloud;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }


    /**
     * Both ids share this handler; the clicked view's id selects the branch, and any other id does
     * nothing.
     */
    @OnClick({R.id.btn_cloud_setting, R.id.tv_cloud_skip})
    public void pickClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cloud_setting:
                AtmUtils.startCloudCheck(this);
                break;
            case R.id.tv_cloud_skip:
                // Marks cloud as not wanted but already checked, with smart-check result "no",
                // then reports SKIP under state_cleanCloud before the activity closes.
                BaseOptions.getInstance().setGotoCloud(false);
                RecycleAPI.getInstance().setSmartCheckResult("cloud","no");
                BaseOptions.getInstance().setCloudChecked(true);
                AppModel model = new AppModel();
                model.setResult("SKIP");
                AtmUtils.sendStateNewDefault(this, "state_cleanCloud",model);
                finish();
                break;
        }
    }
}
