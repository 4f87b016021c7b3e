/*
 * Runs a charging test with a 90-second limit. initChargeCheck starts a background countdown that
 * posts timer updates to a main-looper Handler, while a battery-changed receiver calls onOk once
 * the battery reports charging or full. Whichever comes first sets isFinished: onOk shows success
 * and moves on after 2 s, while a timeout goes through MSG_ERROR to onError. The error dialog
 * allows one retry, and every exit ends in StartTouchActivity.
 */
package com.tordario.atm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tordario.atm.R;
import com.tordario.atm.base.BaseCompatActivity;
import com.tordario.atm.utils.DebugLog;
import com.tordario.atm.utils.IntentUtils;
import com.tordario.atm.utils.TaskExecutorUtils;
import com.tordario.atm.view.AlertDialog;

public class ChargeCheckActivity extends BaseCompatActivity {

    private static final int MSG_UPDATE = 1;
    private static final int MSG_FINISH = 0;
    private static final int MSG_ERROR = 2;
    @BindView(R.id.action_bar_left)
    ImageView actionBarLeft;
    @BindView(R.id.textPageTitle)
    TextView textPageTitle;
    @BindView(R.id.iv_charge_bg)
    ImageView ivChargeBg;
    @BindView(R.id.iv_charge_icon)
    ImageView ivChargeIcon;
    @BindView(R.id.tv_charge_info)
    TextView tvChargeInfo;
    @BindView(R.id.tv_charge_timer)
    TextView tvChargeTimer;
    @BindView(R.id.tv_charge_nocharge)
    TextView tvChargeNocharge;
    // remaining time in 100 ms steps
    private int mCount = 900;
    /**
     * Set by onOk, onError and the nocharge click. The countdown thread checks it after each step
     * to stop early, and onOk and onError return at once when it is already true, so only the
     * first outcome is acted on.
     */
    private Boolean isFinished = false;
    /**
     * Stays true until the user answers "未连接" once; after that a second timeout skips the dialog
     * and finishes after 3 s.
     */
    private Boolean isShowDialog = true;
    AlertDialog alertDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_charge_check;
    }

    @Override
    protected void initView() {
        textPageTitle.setText("充电检测");

        initChargeCheck();

        // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current battery state right
        // away, and a phone that is already charging passes at once.
        registerReceiver(mBatteryReceiver,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        );
    }

    private void onOk() {
        if (isFinished) return;
        isFinished = true;
        removeReceiver();

        ivChargeBg.setImageResource(R.drawable.icon_charge_ok);
        tvChargeTimer.setText("");
        tvChargeInfo.setText("充电正常");
        tvChargeNocharge.setVisibility(View.GONE);
        ivChargeIcon.setVisibility(View.VISIBLE);
        ivChargeIcon.setImageResource(R.drawable.icon_ok);

        mHandler.sendEmptyMessageDelayed(MSG_FINISH, 2000);
    }

    private void onError() {
        if (isFinished) return;
        // The battery receiver stays registered here, so after a retry from the dialog a charging
        // report can still reach onOk.
        isFinished = true;

        alertDialog = new AlertDialog(this).builder()
                .setTitle("充电检测异常")
                .setMsg("请问是否连接充电设备")
                .setCancelable(false)
                .setPositiveButton("未连接", new View.OnClickListener() {
                    @Instrumented
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        isShowDialog = false;
                        // Restarts the 90 s countdown; with isShowDialog now false, a second
                        // timeout goes straight to the error state.
                        initChargeCheck();
                        tvChargeNocharge.setVisibility(View.GONE);
                    }
                })
                .setNegativeButton("已连接", new View.OnClickListener() {
                    @Instrumented
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        setChargeError();
                        mHandler.sendEmptyMessage(MSG_FINISH);
                        tvChargeNocharge.setVisibility(View.GONE);
                    }
                });
        if (isShowDialog) {
            alertDialog.show();
        } else {
            setChargeError();
            mHandler.sendEmptyMessageDelayed(MSG_FINISH, 3000);
        }
    }

    private void setChargeError() {
        removeReceiver();
        ivChargeBg.setImageResource(R.drawable.icon_charge_error);
        tvChargeTimer.setText("");
        tvChargeInfo.setText("充电异常");
        ivChargeIcon.setVisibility(View.VISIBLE);
        ivChargeIcon.setImageResource(R.drawable.icon_error);
    }

    private void removeReceiver(){
        try {
            // Null after the first removal, so the repeated calls from onOk, setChargeError, the
            // nocharge click and onDestroy unregister only once.
            if (mBatteryReceiver != null) {
                unregisterReceiver(mBatteryReceiver);
                mBatteryReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.action_bar_left, R.id.tv_charge_nocharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_left:
                onBackPressed();
                break;
            case R.id.tv_charge_nocharge:
                removeReceiver();
                isFinished = true;
                // Skips the test: sets isFinished so the countdown thread exits without posting
                // MSG_ERROR.
                IntentUtils.gotoActivity(this, StartTouchActivity.class);
                finish();
                break;
        }
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(final Message msg) {

            switch (msg.what) {
                case MSG_FINISH:
                    DebugLog.e("MSG_FINISH");
                    IntentUtils.gotoActivity(ChargeCheckActivity.this, StartTouchActivity.class);
                    ChargeCheckActivity.this.finish();
                    break;

                case MSG_UPDATE:
                    // mCount counts 100 ms steps, so dividing by 10 gives whole seconds: 900 shows
                    // "90 s" and 455 shows "45 s".
                    tvChargeTimer.setText(String.valueOf(mCount / 10) + " s");
                    break;

                case MSG_ERROR:
                    onError();
                    break;

            }
        }
    };

    private void initChargeCheck() {
        // Resetting isFinished lets a retry reach onOk or onError again.
        mCount = 900;
        isFinished = false;
        tvChargeInfo.setText("请连接充电器");
        mHandler.sendEmptyMessage(MSG_UPDATE);

        TaskExecutorUtils.executeTask(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each pass sleeps 100 ms and decrements, so 900 passes take about 90 s; the
                    // isFinished check after the decrement ends the loop without a further update
                    // once a result is in.
                    while (mCount > 0) {
                        Thread.sleep(100);
                        mCount--;

                        if (isFinished) break;
                        mHandler.sendEmptyMessage(MSG_UPDATE);
                    }

                    // Only a countdown that ran out with no result reports an error, and the
                    // handler then runs onError on the main thread.
                    if (!isFinished) {
                        mHandler.sendEmptyMessage(MSG_ERROR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mHandler.sendEmptyMessage(MSG_UPDATE);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeReceiver();
        // Ends the countdown and drops its queued messages, so nothing reaches a closed screen.
        isFinished = true;
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private BroadcastReceiver mBatteryReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS,
                            BatteryManager.BATTERY_STATUS_UNKNOWN);
                    // Any other battery status, such as discharging or not charging, leaves the
                    // test waiting.
                    if (status == BatteryManager.BATTERY_STATUS_CHARGING
                            || status == BatteryManager.BATTERY_STATUS_FULL) {
                        onOk();
                    }
                }
            };
}
