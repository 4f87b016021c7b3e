package com.tordario.atm.service;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import com.tordario.atm.api.BaseOptions;
import com.tordario.atm.listener.AccessibilityConnectListener;
import com.tordario.atm.listener.SettingListener;
import com.tordario.atm.utils.DebugLog;

/**
 * The accessibility service the automated steps run through. Once the user turns it on it tells
 * the connect and setting listeners in BaseOptions; the action ACTION_GO_HOME takes the phone to
 * its home screen.
 */
public class Accessibility extends AccessibilityService {
    public static final String ACTION_GO_HOME = "com.hll.testapp.service.ACTION_GO_HOME";

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        DebugLog.i("Accessibility", "onServiceConnected");
        BaseOptions options = BaseOptions.getInstance();
        options.setAccessibility(true);
        AccessibilityConnectListener connectListener = options.getAccessibilityConnectListener();
        if (connectListener != null) {
            connectListener.onConnected();
        }
        SettingListener settingListener = options.getSettingListener();
        if (settingListener != null) {
            settingListener.onSettingFinish();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_GO_HOME.equals(intent.getAction())) {
            performGlobalAction(GLOBAL_ACTION_HOME);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
        AccessibilityConnectListener connectListener = BaseOptions.getInstance().getAccessibilityConnectListener();
        if (connectListener != null) {
            connectListener.onInterrupt();
        }
    }
}
