/*
 * The standalone flow's loading screen. As a StartActivity it has the tools library build the
 * device report; once it has it, it goes to NetworkActivity while offline, or starts the flow's
 * services (the self-test kiosk first when BaseOptions asks for it) and goes to AgreementActivity
 * until the user agreed, else to AtmMainActivity.
 */
package com.tordario.atm.activity;

import android.os.Bundle;

import com.tordario.atm.R;
import com.tordario.atm.api.BaseOptions;
import com.tordario.atm.utils.IntentUtils;
import com.tordario.atm.utils.SPUtils;
import com.tordario.atm.utils.Utils;

public class LoadActivity extends StartActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load);
        onLoadFinishedListener = new OnLoadFinishedListener() {
            @Override
            public void onFinished(String json) {
                BaseOptions.getInstance().setInfoJSON(json);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        next();
                    }
                });
            }
        };
    }

    private void next() {
        if (Utils.getNetWorkType(this) == 0) {
            IntentUtils.gotoNetWork(this, 0);
        } else {
            if (BaseOptions.getInstance().isSelfTest()) {
                IntentUtils.startSelfTestService(this);
            }
            IntentUtils.startWorkService(this);
            IntentUtils.startMessageService(this);
            if ("1".equals(SPUtils.getParamString(this, "agree", ""))) {
                IntentUtils.gotoActivity(this, AtmMainActivity.class);
            } else {
                IntentUtils.gotoActivity(this, AgreementActivity.class);
            }
        }
        finish();
    }
}
