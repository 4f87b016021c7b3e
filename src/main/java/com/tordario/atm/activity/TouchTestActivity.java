/*
 * Shows a full-screen touch test that keeps the screen on at full brightness and closes only in
 * response to app broadcasts. initView registers a receiver for two actions, TOUCH_OK and
 * TOUCH_FINISH. Each received action becomes a message on UpdateHandler, and onUpdateHandler then
 * either ends the wipe view's touch pass (what 0) or finishes the activity (what 1). The handler
 * holds the activity only weakly, and onDestroy unregisters the receiver that initView registered.
 */
package com.tordario.atm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;

import com.tordario.atm.R;
import com.tordario.atm.base.BaseCompatActivity;
import com.tordario.atm.utils.AtmUtils;
import com.tordario.atm.utils.IntentUtils;
import com.tordario.atm.view.WipeViewOld;

import java.lang.ref.WeakReference;

public class TouchTestActivity extends BaseCompatActivity {
    @BindView(R.id.draw_view)
    WipeViewOld drawView;

    /**
     * Both fields are created in initView, and the receiver's onReceive uses updateHandler.
     */
    UpdateHandler updateHandler;
    MessageReceiver messageReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has registered the
        // receiver.
        if (messageReceiver != null) {
            unregisterReceiver(messageReceiver);
        }
    }

    /**
     * The handler is static and holds a WeakReference, so queued messages do not keep a destroyed
     * activity reachable; a message that arrives after the activity has been collected is dropped.
     */
    static class UpdateHandler extends Handler {
        WeakReference<TouchTestActivity> mActivityReference;

        public UpdateHandler(TouchTestActivity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final TouchTestActivity activity = mActivityReference.get();
            if (activity != null) {
                activity.onUpdateHandler(msg);
            }
        }
    }

    /**
     * Only what 0 (TOUCH_OK) and what 1 (TOUCH_FINISH) are acted on; any other value is ignored.
     */
    private void onUpdateHandler(Message msg) {
        if (msg.what == 0) {
            drawView.onTouchFinish();
        } else if (msg.what == 1) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so it cannot close the test; within this class only message 1 calls
        // finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getContentViewId() {
        // Window features must be requested before content is added, so they are set here
        // alongside supplying the layout id.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_touch_test_recycle_old;
    }

    @Override
    protected void initView() {
        /*处理屏幕亮度问题*/
        try {
            // Writing system settings may throw without the right permission; the exception is
            // swallowed so the screen still opens.
            android.provider.Settings.System.putInt(getContentResolver(),
                    android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE, android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        } catch (Exception e) {
        }

        try {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // screenBrightness ranges from 0 to 1, so 1 is full brightness, and it applies to this
            // window only.
            lp.screenBrightness = 1;
            getWindow().setAttributes(lp);
        } catch (Exception e) {
        }
        updateHandler = new UpdateHandler(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tordario.atm.TOUCH_OK");
        filter.addAction("com.tordario.atm.TOUCH_FINISH");
        messageReceiver = new MessageReceiver();
        IntentUtils.registerAppReceiver(this, messageReceiver, filter);
        AtmUtils.sendStateMessage(TouchTestActivity.this, 4);
    }

    @Override
    protected void initData() {

    }

    /**
     * Maps TOUCH_OK to message 0 and TOUCH_FINISH to message 1; a null or unknown action does
     * nothing, and any exception is swallowed.
     */
    private class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (null == action) {
                    return;
                }
                if (action.equals("com.tordario.atm.TOUCH_OK")) {
                    updateHandler.sendEmptyMessage(0);
                } else if (action.equals("com.tordario.atm.TOUCH_FINISH")) {
                    updateHandler.sendEmptyMessage(1);
                }
            } catch (Exception e) {
            }
        }
    }

}
