/*
 * Runs a timed screen-wipe touch test in full screen and reports whether it passed. WipeView
 * reports finish, failure, detection and overtime through a callback. The last three are posted as
 * messages to UiHandler, so dialogs and timer changes happen in onUiHandler on the handler's
 * thread. The two AlertDialogs let the user either accept a failed result or reset and retry.
 * Every path that ends the test goes through gotoNext, which cancels the wipe timers, sends an
 * AppState with the touch result and finishes the activity.
 */
package com.tordario.atm.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tordario.atm.R;
import com.tordario.atm.base.BaseCompatActivity;
import com.tordario.atm.model.AppState;
import com.tordario.atm.utils.AtmUtils;
import com.tordario.atm.utils.DebugLog;
import com.tordario.atm.utils.IntentUtils;
import com.tordario.atm.view.AlertDialog;
import com.tordario.atm.view.WipeView;

import java.lang.ref.WeakReference;

public class TouchActivity extends BaseCompatActivity {
    @BindView(R.id.draw_view)
    WipeView drawView;

    @BindView(R.id.tv_timer)
    TextView tvTimer;

    /**
     * Both dialogs are built once in initView and reused. The show paths dismiss the other dialog
     * first, so the failure prompt and the timeout prompt are not shown together.
     */
    AlertDialog alertDialog;
    AlertDialog overTimeDialog;

    /**
     * Message codes posted to UiHandler and dispatched in onUiHandler.
     */
    private static final int UI_ShowFailedDialog = 0;
    private static final int UI_onDetection = 1;
    private static final int UI_onOvertime = 2;

    /**
     * 是否完成
     */
    private boolean isFinished = false;

    /**
     * Created in initView before the wipe callback is registered, so the callback always finds it
     * set.
     */
    private UiHandler uiHandler = null;


    /**
     * A 30 s countdown with a 1 s tick that only updates tvTimer. Its onFinish does nothing, so
     * the timeout dialog is driven by WipeView.overTime, not by this timer.
     */
    private CountDownTimer timer = new CountDownTimer(30 * 1000, 1000) {
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: with 29 400 ms left, the text shows "29".
            tvTimer.setText("" + millisUntilFinished / 1000);
        }

        public void onFinish() {
        }
    };

    @Override
    protected int getContentViewId() {
        // Window feature and flags are set in this layout hook because a window feature can only
        // be requested before content is added. The countdown also starts here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        timer.start();
        isFinished = false;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_touch_test_recycle;
    }

    @Override
    protected void initView() {
        // The handler binds to the looper of the thread running initView. WipeView callbacks post
        // to it, so onUiHandler runs on that thread whatever thread the callback came from.
        uiHandler = new UiHandler(this);
        //监听画屏动作
        drawView.setWipeTrigger(new WipeView.ICallBack() {

            @Override
            public void onWipeFinish() {
                DebugLog.d("onWipeFinish");
                // Unlike the other three callbacks, wipe-finish calls onWipeViewFinish directly
                // instead of posting a message.
                onWipeViewFinish();
            }

            @Override
            public void onWipeFailed() {
                uiHandler.sendEmptyMessage(UI_ShowFailedDialog);
            }

            @Override
            public void detection() {
                uiHandler.sendEmptyMessage(UI_onDetection);
            }

            @Override
            public void overTime() {
                uiHandler.sendEmptyMessage(UI_onOvertime);
            }
        });
        // 超时
        overTimeDialog = new AlertDialog(TouchActivity.this).builder()
                .setTitle(getString(R.string.dialog_touch_nocom)).setMsg("画屏超时，请您在30秒内完成画屏")
                .setCancelable(false)
                .setPositiveButton(getString(R.string.dialog_touch_ok), new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Accepting the timeout records the touch as not normal and ends the test.
                        gotoNext("unnormal");
                    }
                }).setNegativeButton(getString(R.string.dialog_touch_reset), new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        drawView.resetBackground();//清屏
                        drawView.resumeAllTimer();//重置背景重新开始计时
                        // Restarting the countdown calls cancel first so only one run ticks.
                        overTimeDialog.dismiss();
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer.start();
                    }
                });
        // 异常
        alertDialog = new AlertDialog(TouchActivity.this).builder()
                .setTitle(getString(R.string.dialog_touch_nocom)).setMsg(getString(R.string.dialog_touch_info))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.dialog_touch_ok), new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Accepting the failure reports a result of 0 through gotoNext without
                        // checking isFinished.
                        gotoNext("unnormal");
                    }
                }).setNegativeButton(getString(R.string.dialog_touch_cancel), new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Retrying after a failure resumes only the short timer, undoing the pause
                        // made for UI_ShowFailedDialog. Unlike the timeout retry, it neither
                        // clears the screen nor restarts the countdown.
                        drawView.resumeShortTimer();//画屏背景不同重置重新开始计时
                        drawView.updateTouch(); //重新开始计时
                        alertDialog.dismiss();
                    }
                });
    }


    @Override
    protected void initData() {
        AtmUtils.sendStateMessage(this, 4);
    }

    private void onUiHandler(Message msg) {
        // A failure pauses only the short timer so a retry can resume it, while detection and
        // overtime pause every timer. Unknown codes are ignored.
        switch (msg.what) {
            case UI_ShowFailedDialog:
                drawView.pauseShortTimer();//暂停快速闪控制器
                showFailedDialog();
                break;
            case UI_onDetection:
                drawView.pauseAllTimer();//暂停背景闪烁和快速闪控制器
                onDetection();
                break;
            case UI_onOvertime:
                drawView.pauseAllTimer();//暂停背景闪烁和快速闪控制器
                onOverTime();
                break;
        }
    }

    private void showFailedDialog() {
        // A pending timeout prompt gives way to the failure prompt.
        if (overTimeDialog.isShowing()) {
            overTimeDialog.dismiss();
        }
        //如果有异常对话框，不做任何操作，让人去负责操作异常对话框
        if (!alertDialog.isShowing()) {
            alertDialog.show();
            // The VdsAgent checks run in order: Dialog, Toast, TimePickerDialog, PopupMenu.
            // tracked skips the later checks after the first match, so the PopupMenu check runs
            // only when none of the others matched.
            boolean tracked = false;
            if (VdsAgent.isRightClass("com/tordario/atm/view/AlertDialog", "show", "()V", "android/app/Dialog")) {
                VdsAgent.showDialog((Dialog) (Object) alertDialog);
                tracked = true;
            }
            if (!tracked && VdsAgent.isRightClass("com/tordario/atm/view/AlertDialog", "show", "()V", "android/widget/Toast")) {
                VdsAgent.showToast((Toast) (Object) alertDialog);
                tracked = true;
            }
            if (!tracked && VdsAgent.isRightClass("com/tordario/atm/view/AlertDialog", "show", "()V", "android/app/TimePickerDialog")) {
                VdsAgent.showDialog((TimePickerDialog) (Object) alertDialog);
                tracked = true;
            }
            if (!tracked && VdsAgent.isRightClass("com/tordario/atm/view/AlertDialog", "show", "()V", "android/widget/PopupMenu")) {
                VdsAgent.showPopupMenu((PopupMenu) (Object) alertDialog);
            }
        }
    }

    private void onDetection() {
        // Detection closes both dialogs because the result is final and the activity finishes.
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        if (overTimeDialog.isShowing()) {
            overTimeDialog.dismiss();
        }
        // isFinished is shared with onWipeViewFinish, so whichever runs first reports, and later
        // calls to either do nothing.
        if (!isFinished) {
            isFinished = true;
            Toast toast = Toast.makeText(TouchActivity.this, "画屏超时，触摸异常", Toast.LENGTH_SHORT);
            toast.show();
            if (VdsAgent.isRightClass("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
                VdsAgent.showToast(toast);
            }
            gotoNext("unnormal");
        }
    }

    private void onOverTime() {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        // Showing the dialog only when it is hidden keeps repeated overTime messages from
        // stacking. The analytics checks follow the same order as in showFailedDialog.
        if (!overTimeDialog.isShowing()) {
            overTimeDialog.show();
            boolean tracked = false;
            if (VdsAgent.isRightClass("com/tordario/atm/view/AlertDialog", "show", "()V", "android/app/Dialog")) {
                VdsAgent.showDialog((Dialog) (Object) overTimeDialog);
                tracked = true;
            }
            if (!tracked && VdsAgent.isRightClass("com/tordario/atm/view/AlertDialog", "show", "()V", "android/widget/Toast")) {
                VdsAgent.showToast((Toast) (Object) overTimeDialog);
                tracked = true;
            }
            if (!tracked && VdsAgent.isRightClass("com/tordario/atm/view/AlertDialog", "show", "()V", "android/app/TimePickerDialog")) {
                VdsAgent.showDialog((TimePickerDialog) (Object) overTimeDialog);
                tracked = true;
            }
            if (!tracked && VdsAgent.isRightClass("com/tordario/atm/view/AlertDialog", "show", "()V", "android/widget/PopupMenu")) {
                VdsAgent.showPopupMenu((PopupMenu) (Object) overTimeDialog);
            }
        }
    }

    private void onWipeViewFinish() {
        if (!isFinished) {
            isFinished = true;
            // The pass result travels in the AppState sent by gotoNext; the activity result is set
            // to RESULT_CANCELED regardless.
            setResult(RESULT_CANCELED);
            gotoNext("normal");
        }
    }

    @Override
    protected void onDestroy() {
        // The dialogs, the countdown and the wipe timers are stopped here so none of them outlives
        // the activity.
        super.onDestroy();
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        if (overTimeDialog != null) {
            overTimeDialog.dismiss();
        }
        if (timer != null) {
            timer.cancel();
        }
        drawView.cancelAllTimer();
        // Passing null removes every pending message and callback, so a queued failure or overtime
        // message cannot open a dialog after destroy.
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // Back starts what IntentUtils.gotoChargeCheck opens and finishes without sending any
        // touch result.
        IntentUtils.gotoChargeCheck(this);
        finish();
    }

    private void gotoNext(String result) {
        // The wipe timers are cancelled before the result is sent.
        drawView.cancelAllTimer();
        AppState appState = new AppState();
        // State type 36 carries the touch result: 1 only for the exact string "normal", and 0 for
        // anything else, such as "unnormal".
        appState.setStateType(36);
        if ("normal".equals(result)) {
            appState.setTouchResult(1);
        } else {
            appState.setTouchResult(0);
        }
        AtmUtils.sendState(this, appState);
        TouchActivity.this.finish();
    }

    static class UiHandler extends Handler {
        /**
         * The activity is held weakly so queued messages do not keep a finished activity in
         * memory. handleMessage drops a message once the reference is cleared.
         */
        WeakReference<TouchActivity> mActivityReference;

        public UiHandler(TouchActivity activity) {
            this.mActivityReference = new WeakReference<TouchActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            TouchActivity activity = mActivityReference.get();
            if (activity != null) {
                activity.onUiHandler(msg);
            }
        }
    }

}
