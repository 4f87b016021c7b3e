/*
 * Relays device-admin broadcasts from the system to whatever DeviceAdminListener the BaseOptions
 * singleton currently holds, and only logs the lock-task and provisioning callbacks. The listener
 * is looked up on every call and skipped when null, so it can be set or cleared at any time.
 */
package com.tordario.atm.receiver;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import com.tordario.atm.api.BaseOptions;
import com.tordario.atm.listener.DeviceAdminListener;
import com.tordario.atm.utils.DebugLog;

/**
 * 继承 DeviceAdminReceiver：这是DeviceManager中一个事件回调类（父类）
 * 该类在DeviceAdmin的实现上起到一个监听器的作用，它有一系列的回调，可以在系统进行相应的操作时被调用，子类通过重载来实现相应的回调。
 */
public class DAPolicyReceiver extends DeviceAdminReceiver
{
    /**
     * 当广播到来时，回调本方法
     * @param context the Context in which the receiver is running.
     * @param intent the Intent being received.
     */
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // The parent dispatches by action to onEnabled, onDisabled and the other callbacks below,
        // so for an enable broadcast the listener gets onEnable first and onReceive second, after
        // this call returns.
        super.onReceive(context, intent);
        DebugLog.i("onReceive", intent.getAction());
        DeviceAdminListener deviceAdminListener = BaseOptions.getInstance().getDeviceAdminListener();
        if (deviceAdminListener != null) {
            deviceAdminListener.onReceive();
        }
    }

    @Override
    public void onEnabled(Context context, Intent intent)
    {
        super.onEnabled(context, intent);
        DeviceAdminListener deviceAdminListener = BaseOptions.getInstance().getDeviceAdminListener();
        if (deviceAdminListener != null) {
            deviceAdminListener.onEnable();
        }
    }

    @Override
    public void onDisabled(Context context, Intent intent)
    {
        super.onDisabled(context, intent);
        DeviceAdminListener deviceAdminListener = BaseOptions.getInstance().getDeviceAdminListener();
        if (deviceAdminListener != null) {
            deviceAdminListener.onDisable();
        }
    }

    @Override
    public CharSequence onDisableRequested(Context context, Intent intent)
    {
        DebugLog.i("onDisableRequested");
        // Returning null means the system shows no warning text before the user turns admin rights
        // off.
        return null;
    }

    @Override
    public void onLockTaskModeEntering(Context context, Intent intent, String pkg)
    {
        // Only logged; no listener is told about lock-task changes or provisioning.
        super.onLockTaskModeEntering(context, intent, pkg);
        DebugLog.i("onLockTaskModeEntering");
    }

    @Override
    public void onLockTaskModeExiting(Context context, Intent intent)
    {
        super.onLockTaskModeExiting(context, intent);
        DebugLog.i("onLockTaskModeExiting");
    }

    @Override
    public void onProfileProvisioningComplete(Context context, Intent intent)
    {
        super.onProfileProvisioningComplete(context, intent);
        DebugLog.i("onProfileProvisioningComplete");
    }
}
