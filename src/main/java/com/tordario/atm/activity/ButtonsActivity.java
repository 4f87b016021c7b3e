/*
 * Shows one button per entry of a list passed as the "data" string extra and reports which entry
 * was chosen. initData parses the extra with ButtonList.getData and adds each button to the bound
 * bg layout. A click sends an AppState of type 27 carrying the entry's UID through
 * AtmUtils.sendState and closes the screen. The back key is swallowed, so back cannot dismiss it.
 */
package com.tordario.atm.activity;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tordario.atm.R;
import com.tordario.atm.base.BaseActivity;
import com.tordario.atm.model.AppState;
import com.tordario.atm.model.ButtonList;
import com.tordario.atm.utils.AtmUtils;
import com.tordario.atm.utils.DebugLog;

import java.lang.ref.WeakReference;

public class ButtonsActivity extends BaseActivity {

    UpdateHandler updateHandler;
    @BindView(R.id.bg)
    LinearLayout bg;

    @Override
    protected int getContentViewId() {
        // Keeps the screen on for as long as this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_button;
    }

    @Override
    protected void initView() {
        updateHandler = new UpdateHandler(this);
    }

    @Override
    protected void initData() {

        String data = getIntent().getStringExtra("data");

        // A parse failure is swallowed and handled like a null result, leaving the screen with no
        // buttons.
        ButtonList buttonList = null;
        try {
            buttonList = ButtonList.getData(data);
        } catch (Exception e) {

        }
        if (buttonList == null) return;
        for (ButtonList.ButtonItem item : buttonList.getList()) {
            Button b = new Button(this);
            b.setText(item.getName());
            // The UID rides on the button's tag so one listener shape tells the entries apart;
            // toString on the tag below needs a non-null UID.
            b.setTag(item.getUID());
            b.setOnClickListener(new View.OnClickListener() {
                @Instrumented
                @Override
                public void onClick(View v) {
                    String tag = v.getTag().toString();
                    final AppState state = new AppState();
                    state.setStateType(27);
                    state.setStateData(tag);
                    DebugLog.e(state.toJsonString());
                    AtmUtils.sendState(getApplicationContext(), state);
                    finish();
                }
            });

            bg.addView(b);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void onUpdateHandler(Message msg) {
    }

    static class UpdateHandler extends Handler {
        /**
         * Weak so that messages waiting in the queue do not keep a finished activity in memory;
         * handleMessage drops them once the activity is gone.
         */
        WeakReference<ButtonsActivity> mActivityReference;

        public UpdateHandler(ButtonsActivity activity) {
            mActivityReference = new WeakReference<ButtonsActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final ButtonsActivity activity = mActivityReference.get();
            if (activity == null) return;
            activity.onUpdateHandler(msg);
        }
    }

}
