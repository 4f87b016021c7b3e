/*
 * Runs a retrying identification through a_2 and reports the outcome by broadcast. Each onStart
 * begins an attempt. A failure raises a count that is carried in and out through the "times"
 * extra, and below the limit it schedules another attempt one second later through a
 * weak-referenced handler. Success, going past the limit, or choosing to always skip sets result
 * and finishes, and onStop broadcasts result and count to this package; Back is blocked, so those
 * paths are the only exits.
 */
package com.tordario.atm.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.PopupMenu;
import android.widget.Toast;

import butterknife.OnClick;

import com.c.a.a.a;
import com.c.a.a_2;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tordario.atm.R;
import com.tordario.atm.base.BaseActivity;
import com.tordario.atm.utils.DebugLog;

import java.lang.ref.WeakReference;

public class FingerprintActivity extends BaseActivity{
    /**
     * Failure count, seeded from the caller's "times" extra and returned with the result; passing
     * 9 or more makes the very next failure end the check.
     */
    private int fingerprintFailTimes = 0;
    /**
     * Outcome reported in onStop; it stays false unless onSucceed runs.
     */
    private boolean result = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fingerprint;
    }

    UpdateHandler updateHandler;
    @Override
    protected void initView() {
        updateHandler = new UpdateHandler(this);
    }

    @Override
    protected void initData() {
        fingerprintFailTimes = getIntent().getIntExtra("times",0);
        DebugLog.i("FingerprintActivity","" + fingerprintFailTimes);
        result = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new attempt starts every time the activity becomes visible, including when it returns
        // from the background.
        startFingerprintIdentify();
    }

    private void showFingerprintCancelDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.skip_check_title)
                .setMessage(R.string.skip_fingerprint_check_info)
                .setNegativeButton(R.string.continue_check, null)
                .setPositiveButton(R.string.always_skip, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        // Setting the count to 9 and result to false before finishing makes the
                        // onStop broadcast report failure with times 9.
                        fingerprintFailTimes = 9;
                        result = false;
                        updateHandler.removeMessages(2);
                        finish();
                    }
                })
                .create();
        dialog.show();
        // Analytics hooks for the shown dialog
        boolean handled = false;
        if (VdsAgent.isRightClass("android/support/v7/app/AlertDialog", "show", "()V", "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) dialog);
            handled = true;
        }
        if (!handled && VdsAgent.isRightClass("android/support/v7/app/AlertDialog", "show", "()V", "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) dialog);
            handled = true;
        }
        if (!handled && VdsAgent.isRightClass("android/support/v7/app/AlertDialog", "show", "()V",
                "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) (Object) dialog);
            handled = true;
        }
        if (!handled && VdsAgent.isRightClass("android/support/v7/app/AlertDialog", "show", "()V",
                "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, so a stop without finishing also broadcasts the current result and
        // count.
        sendResultMessage(result);
    }

    private void sendResultMessage(boolean result) {
        Intent intent = new Intent();
        intent.setAction("com.tordario.atm.ACTION_CHECK_FINGERPRINT_FINISH");
        // setPackage limits delivery to receivers inside this app's own package.
        intent.setPackage(getPackageName());
        intent.putExtra("succeed", result);
        intent.putExtra("times", fingerprintFailTimes);
        sendBroadcast(intent);
    }

    private void startFingerprintIdentify() {
        a_2 fingerPrinter = new a_2(this);
        fingerPrinter.a(1, new a.b() {
            @Override
            public void onSucceed() {
                DebugLog.d("Fingerprint","onSucceed");
                result = true;
                finish();
            }

            @Override
            public void onNotMatch(int availableTimes) {
                DebugLog.d("Fingerprint","onNotMatch : " + availableTimes);
            }

            @Override
            public void onFailed() {
                fingerprintFailTimes += 1;
                DebugLog.d("Fingerprint","onFailed : " + fingerprintFailTimes);
                // Worked example: starting from times 0, failures 1 to 9 each schedule a retry,
                // and the tenth raises the count to 10, which ends the check with result false;
                // starting from 5, the fifth failure ends it.
                if (fingerprintFailTimes > 9) {
                    result = false;
                    finish();
                } else {
                    // Message 2 reaches onUpdateHandler one second later, and that starts a fresh
                    // attempt.
                    updateHandler.sendEmptyMessageDelayed(2, 1000);
                }
            }
        });
    }


    private void onUpdateHandler(Message msg) {
        switch (msg.what) {
            case 2:
                startFingerprintIdentify();
                break;
        }
    }

    /**
     * Holds the activity weakly so pending retry messages do not keep a finished activity alive;
     * once it has been collected, the message is dropped.
     */
    static class UpdateHandler extends Handler {
        WeakReference<FingerprintActivity> mActivityReference;
        public UpdateHandler(FingerprintActivity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            FingerprintActivity activity = mActivityReference.get();
            if(activity != null){
                activity.onUpdateHandler(msg);
            }
        }
    }

    @OnClick(R.id.btn_cancel)
    public void onViewClicked() {
        showFingerprintCancelDialog();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming the back key means the screen closes only through success, the failure
            // limit or the skip dialog.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
