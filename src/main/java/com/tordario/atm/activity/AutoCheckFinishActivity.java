/*
 * Closing screen of an automatic check, offering a return to the app's main screen or a fresh
 * check, announced to other components through string-action broadcasts. Both exits stop the MQTT
 * service via IntentUtils. The return route, also taken from onBackPressed, sends
 * "msg_action_to_app_main_activity" and restores automatic brightness before finishing. A receiver
 * registered in onCreate for "com.tordario.atm.ACTION_ATM_GUIDE" re-enables the check-again button and
 * is unregistered in onDestroy.
 */
package com.tordario.atm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.tordario.atm.R;
import com.tordario.atm.api.AtmExternalAPI;
import com.tordario.atm.base.BaseActivity;
import com.tordario.atm.utils.AtmUtils;
import com.tordario.atm.utils.IntentUtils;

public class AutoCheckFinishActivity extends BaseActivity {
    Button btnCheckAgain;
    /**
     * Set to this activity in both onCreate and initView; the click listeners and go2AppMain use
     * it as their Context.
     */
    private Context context;
    private MessageReceiver messageReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (messageReceiver != null)
            unregisterReceiver(messageReceiver);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        go2AppMain();
    }

    private void go2AppMain() {
        Intent intent = new Intent("msg_action_to_app_main_activity");
        context.sendBroadcast(intent);

        IntentUtils.stopMqttService(context);

        // Returns the device's brightness mode to automatic as this flow is left.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);

        this.finish();
    }

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.tordario.atm.ACTION_ATM_GUIDE");
        messageReceiver = new MessageReceiver();
        // The receiver field is set only here, so onDestroy's null check skips unregistering if
        // this never ran.
        IntentUtils.registerAppReceiver(this, messageReceiver, intentFilter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        registerReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_auto_check_finish;
    }

    @Override
    protected void initView() {
        context = this;
        btnCheckAgain = findViewById(R.id.btn_check_again);
        findViewById(R.id.tv_return_first_page).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // go2AppMain sends the return broadcast.
                AtmUtils.setGrowingIOPoint(context, "atm_testEnd", null);
                go2AppMain();
            }
        });

        btnCheckAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checking again proceeds only while AtmExternalAPI.isWifiSSIDAtm says the device
                // is on the ATM's Wi-Fi; otherwise a toast appears and the screen stays.
                if (AtmExternalAPI.getInstance().isWifiSSIDAtm(context)) {
                    // This route does not call go2AppMain, so the brightness mode is left
                    // unchanged and only this activity finishes.
                    Intent intent = new Intent("msg_action_to_again_detect");
                    context.sendBroadcast(intent);
                    AtmUtils.setGrowingIOPoint(context, "atm_testEnd", null);

                    IntentUtils.stopMqttService(context);
                    finish();
                } else {
                    Toast.makeText(context, R.string.connect_atm_wifi_first, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The event still goes to super, so normal back handling, and with it onBackPressed, is
        // not blocked; its go2AppMain sends the return broadcast and stops the MQTT service.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AtmUtils.setGrowingIOPoint(context, "atm_testEnd", null);
        }
        return super.onKeyDown(keyCode, event);
    }

    private class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast with the guide action resets the button's label and yellow background
            // and enables it; the intent's content is ignored.
            btnCheckAgain.setText("重新检测");
            btnCheckAgain.setBackgroundResource(R.drawable.light_yellow_btn_normal);
            btnCheckAgain.setEnabled(true);
        }
    }

}
