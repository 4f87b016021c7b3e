/*
 * Shows the user agreement screen and handles its single agree button. A tap records agreement and
 * disables the button at once, while a queued background task sends device info, opens the main
 * activity and finishes this screen.
 */
package com.tordario.atm.activity;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordario.atm.R;
import com.tordario.atm.api.BaseOptions;
import com.tordario.atm.base.BaseActivity;
import com.tordario.atm.utils.AtmUtils;
import com.tordario.atm.utils.IntentUtils;
import com.tordario.atm.utils.TaskExecutorUtils;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.btn_agree)
    Button btnAgree;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_agree)
    public void onViewClicked() {

        TaskExecutorUtils.executeTask(new Runnable() {
            @Override
            public void run() {
                AtmUtils.sendDeviceInfo(getApplicationContext(), BaseOptions.getInstance().getInfoJSON());
                IntentUtils.gotoActivity(AgreementActivity.this, AtmMainActivity.class);
                finish();
            }
        });
        // These run right after the task is queued, not inside it; disabling the button keeps a
        // second tap from queuing another send.
        AtmUtils.setAgree(AgreementActivity.this);
        btnAgree.setEnabled(false);
    }
}
