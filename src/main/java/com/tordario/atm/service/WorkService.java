package com.tordario.atm.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.tordario.atm.R;
import com.tordario.atm.activity.AtmMainActivity;
import com.tordario.atm.activity.CheckCloudActivity;
import com.tordario.atm.activity.ScreenActivity;
import com.tordario.atm.activity.SmartCheckActivity;
import com.tordario.atm.activity.TouchNewActivity;
import com.tordario.atm.api.BaseOptions;
import com.tordario.atm.listener.AccessibilityConnectListener;
import com.tordario.atm.listener.CheckListener;
import com.tordario.atm.listener.MessageListener;
import com.tordario.atm.listener.PermissionAppListener;
import com.tordario.atm.listener.SettingListener;
import com.tordario.atm.model.AppDataInfo;
import com.tordario.atm.model.AppModel;
import com.tordario.atm.model.AppState;
import com.tordario.atm.model.AppStateNew;
import com.tordario.atm.model.DeviceInfoModel;
import com.tordario.atm.modelreflect.CallCheckItem;
import com.tordario.atm.receiver.DAPolicyReceiver;
import com.tordario.atm.utils.AtmUtils;
import com.tordario.atm.utils.DebugLog;
import com.tordario.atm.utils.IntentUtils;
import com.tordario.atm.utils.SPUtils;
import com.tordario.atm.utils.TaskExecutorUtils;
import com.talrelor.recycle.RecycleAPI;
import com.talrelor.recycle.api.SmartCheckCallListener;
import com.talrelor.recycle.api.SmartCheckFinishListener;

import java.lang.ref.WeakReference;

public class WorkService extends Service {
    private final static int MSG_LOCK = 0;

    public WorkService() {
        handler = new WorkHandler(this);
    }

    MyPhoneStateListener phoneListener = new  MyPhoneStateListener();
    public class MyPhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            DebugLog.i("onCallStateChanged : " + state);
            if (state == TelephonyManager.CALL_STATE_OFFHOOK){
                AppDataInfo.getInstance().setCallOK(true);
            }
            else if (state == TelephonyManager.CALL_STATE_IDLE){
                if (AppDataInfo.getInstance().isCallOK())
                    AppDataInfo.getInstance().setEndCallOK(true);
            }
        }
    }
    private TelephonyManager telephony = null;
    private DevicePolicyManager devicePolicyManager = null;
    ComponentName componentName = null;
    PowerManager.WakeLock wakeLock  = null;

    private static class WorkHandler extends Handler {
        WeakReference<WorkService> mReference;

        public WorkHandler(WorkService service) {
            this.mReference = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            WorkService service = mReference.get();
            if (service != null) {
                service.onWorkHandler(msg);
            }
        }
    }

    WorkHandler handler = null;
    @Override
    public void onDestroy() {
        try {
            if (wakeLock != null)
                wakeLock.release();
        } catch (Exception ignore) {
        }
        try {
            stopForeground(true);
        } catch (Exception e){}
        super.onDestroy();
    }

    private void startForeground() {
        try {
            Intent notificationIntent = new Intent(this, AtmMainActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
            sendNotification(pendingIntent);
            checkCharging();
        } catch (Exception e) {}
    }

    private void sendNotification(PendingIntent pendingIntent) {
        NotificationManager notificationManager= (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setContentTitle(getString(R.string.atm_app_name))
                    .setContentText(getString(R.string.atm_app_name))
                    .setOngoing(true)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .build();
            notificationManager.notify(1,notification);
            startForeground(12822, notification);
        }else
            sendNotificationBeforeO(notificationManager,pendingIntent);
    }
    private void sendNotificationBeforeO(NotificationManager notificationManager, PendingIntent pendingIntent) {
        Notification notification;
        notification = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentTitle(getString(R.string.atm_app_name))
                .setContentText(getString(R.string.atm_app_name))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        notificationManager.notify(1,notification);
        startForeground(12822, notification);
    }

    private void sendBroadcast(String act){
        Intent intent = new Intent();
        intent.setAction(act);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }
    private void sendBroadcast(String act, String data){
        Intent intent = new Intent();
        intent.setAction(act);
        intent.setPackage(getPackageName());
        intent.putExtra("data", data);
        sendBroadcast(intent);
    }

    PowerConnectionReceiver powerConnectionReceiver = null;
    private void checkCharging() {
        RecycleAPI.getInstance().setSmartCheckResult("charging", "unknown");
        powerConnectionReceiver = new PowerConnectionReceiver();
        IntentFilter powerFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(powerConnectionReceiver, powerFilter);
    }

    private class PowerConnectionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try{
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                boolean isCharging = (status == BatteryManager.BATTERY_STATUS_CHARGING ||
                        status == BatteryManager.BATTERY_STATUS_FULL);

                if (isCharging) {
                    RecycleAPI.getInstance().setSmartCheckResult("charging", "ok");
                    DebugLog.i("onReceive isCharging");
                    if (powerConnectionReceiver != null)
                        unregisterReceiver(powerConnectionReceiver);
                }
            }catch (Exception ignore){}
        }
    }

    private void startSmartCheck(){
        if (AtmUtils.isNeedAutoSetting(this)){
            BaseOptions.getInstance().setSettingListener(new SettingListener() {
                @Override
                public void onSettingFinish() {
                    IntentUtils.gotoActivityToTop(getApplicationContext(), SmartCheckActivity.class);
                }
            });
            AtmUtils.doAutoSetting(this);
        }
        else
            IntentUtils.gotoActivityToTop(getApplicationContext(), SmartCheckActivity.class);
    }
    private void onStateCheck() {
        BaseOptions options = BaseOptions.getInstance();
        if (!options.isCheckStarted()) {
            options.setCheckStarted(true);
            if (AtmUtils.isSupported())
                enableAdmin();
            else {
                startSmartCheck();
            }
        }
    }

    private void enablePermission() {
        if (AtmUtils.getPermissionAppStep() > 0) {
            BaseOptions.getInstance().setPermissionAppListener(new PermissionAppListener() {
                @Override
                public void onFinish() {
                    startSmartCheck();
                }
            });
            DebugLog.i("startPermissionApp",AtmUtils.getDeviceUID());
            AtmUtils.startPermissionApp(this, AtmUtils.getDeviceUID());
        }
        else
            startSmartCheck();
    }

    private void onAdminEnable(boolean enable){
        if (!enable) {
            AtmUtils.sendStateMessage(this, 17);

        } else {
            if (AtmUtils.isSupported()) {
                checkEncryption();
                startSmartCheck();
            } else {
                startCheck();

            }
        }
    }

    private void enableAdmin(){
        enableAdmin(true);
    }

    private void enableAdmin(final boolean enable) {
        onAdminEnable(enable);
    }

    private void onWorkHandler(Message msg){
        if (msg.what == MSG_LOCK) {
            doLock();
        }
    }
    private void onStateLock() {
        try {
            if (wakeLock != null)
                wakeLock.release();
        } catch (Exception ignored) {
        }
        doLock();
    }

    private void doLock(){
        try {
            DebugLog.i("doLock");
            checkDeviceManage();

            if (devicePolicyManager.isAdminActive(componentName)){
                devicePolicyManager.lockNow();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                    devicePolicyManager.resetPassword("",0);
                DebugLog.w("onStateLock","lockNow");
            }
            else
                DebugLog.w("onStateLock","not AdminActive");

        } catch (Exception e) {
            DebugLog.e("onStateLock", e.toString());
        }
    }

    private int checkEncryption() {
        int result = -1;
        try {
            checkDeviceManage();
            result = devicePolicyManager.getStorageEncryptionStatus();
            if (result == DevicePolicyManager.ENCRYPTION_STATUS_INACTIVE)
                DebugLog.e("checkEncryption", "ENCRYPTION_STATUS_INACTIVE");
            else if (result == DevicePolicyManager.ENCRYPTION_STATUS_UNSUPPORTED)
                DebugLog.e("checkEncryption", "ENCRYPTION_STATUS_UNSUPPORTED");
            else
                DebugLog.e("checkEncryption", "ENCRYPTION_OK");
        } catch (Exception e) {
            DebugLog.e("checkEncryption", e.toString());
        }

        return  result;
    }

    private void onStateCleanUp() {
        try {
            checkDeviceManage();
            if (devicePolicyManager.isAdminActive(componentName)) {
                DebugLog.w("onStateCleanUp","wipeData");
                devicePolicyManager.wipeData(DevicePolicyManager.WIPE_EXTERNAL_STORAGE);
            }
            else
                DebugLog.w("onStateCleanUp","not AdminActive");
        } catch (Exception e) {
            DebugLog.e("onStateCleanUp", e.toString());
        }
    }

    private void checkDeviceManage(){
        if (devicePolicyManager == null) {
            devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        }
        if (componentName == null)
            componentName = new ComponentName(getApplicationContext(), DAPolicyReceiver.class);
    }
    private void removeAdmin(){
        checkDeviceManage();
        try {
            devicePolicyManager.removeActiveAdmin(componentName);
        } catch (Exception ignored) {
        }
        try {
            if (wakeLock != null)
                wakeLock.release();
        } catch (Exception ignored) {
        }
    }

    private void onUninstall() {
        removeAdmin();
        BaseOptions.getInstance().setUninstallApp(true);
        AtmUtils.openAppSetting(this, this.getPackageName());
    }
    private boolean checking = false;
    private void startCheck(){
        DebugLog.i("startCheck");

        checking = false;
        AtmUtils.sendStateMessage(this, 2);
        try {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "TestApp");
            wakeLock.acquire();
        } catch (Exception ignored) {
        }
    }


    private void startRequest(String jsonContent){
        String sn = AtmUtils.decodeJsonData(jsonContent);
        AtmUtils.initSystemType(sn);

        BaseOptions.getInstance().setDialer(AtmUtils.checkDialer(this));
        if (AtmUtils.isSupported()){
            DebugLog.i("isAccessibilityConnected");
            startCheck();
            BaseOptions.getInstance().setAccessibilityConnectListener(new AccessibilityConnectListener() {
                @Override
                public void onConnected() {

                    DebugLog.i("AccessibilityConnectListener","onConnected");
                    sendBroadcast("com.tordario.atm.ACTION_REMOVE_TOAST");

                    IntentUtils.gotoActivityToFront(WorkService.this, AtmMainActivity.class);

                    startCheck();

                }

                @Override
                public void onInterrupt() {
                    BaseOptions.getInstance().setAccessibility(false);
                    DebugLog.e("onInterrupt");
                }
            });
        }
        else {
            enableAdmin();
        }

    }
    private void checkCall(){
        if (checking)
            return;
        TaskExecutorUtils.executeTask(new Runnable() {
            @Override
            public void run() {
                checking = true;
                CallCheckItem callCheckItem = new CallCheckItem();
                callCheckItem.check(WorkService.this);
                checking = false;
            }
        });

    }

    private void stopCheck(){
        DebugLog.i("stopCheck");
        try {
            removeAdmin();
            IntentUtils.goHome(getApplicationContext());

        }catch (Exception e){
            DebugLog.e("stopCheck",e.toString());
        }
        stopSelf();
        System.exit(0);

    }

    private void init(){
        componentName = new ComponentName(getApplicationContext(), DAPolicyReceiver.class);
        telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephony.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);

        MessageService.setMessageListener(new MessageListener() {
            @Override
            public void onMessage(final String message) {
                try {
                    AppStateNew appStateNew = AppStateNew.parseJson(message);
                    DebugLog.i("onMessage",appStateNew.toJsonString());
                    if (appStateNew == null)
                        return;

                    SPUtils.setParam(getApplicationContext(),"call_back_event",appStateNew.getCallback());
                    switch (appStateNew.getEvent()){
                        case "testStart":
                            AppModel model = new AppModel();
                            model.setType("android");
                            AtmUtils.sendStateNewDefault(getApplicationContext(),appStateNew.getCallback(),model);

                            break;
                        case "check_SelfDetectionResult":
                            onStateCheck();
                            break;
                        case "check_info":
                            Gson json = new Gson();
                            DeviceInfoModel deviceInfoModel = json.fromJson(BaseOptions.getInstance().getInfoJSON(), DeviceInfoModel.class);
                            AtmUtils.sendDeviceStateNew(getApplicationContext(),appStateNew.getCallback(),deviceInfoModel);

                            break;
                        case "show_cleanCloud":
                            IntentUtils.gotoActivityToTop(getApplicationContext(), CheckCloudActivity.class);
                            break;
                        case "show_cleanAccessories":
                            sendBroadcast("com.tordario.atm.ACTION_GOTO_REMOVE_OTHER");
                            break;
                        case "show_QRcode":
                            sendBroadcast("com.tordario.atm.ACTION_SHOW_QR_CODE", appStateNew.getData().toString());
                            break;
                        case "run_resetApp":
                            stopCheck();
                            break;
                        case "show_testStop":
                            sendBroadcast("com.tordario.atm.COLOR_STOP");
                            sendBroadcast("com.tordario.atm.ACTION_GOTO_APP");
                            break;
                        case "show_testTouch":
                            IntentUtils.gotoActivityToFront(getApplicationContext(), TouchNewActivity.class);
                            break;
                        case "screen_start":
                            IntentUtils.gotoActivityToTop(getApplicationContext(), ScreenActivity.class);
                            break;
                        case "show_color":
                            Gson json1 = new Gson();
                            AppModel appModel = json1.fromJson(json1.toJson(appStateNew.getData()), AppModel.class);
                            sendBroadcastColor("com.tordario.atm.COLOR_OTHER", appModel);
                           break;
                        case "screen_stop":
                            sendBroadcast("com.tordario.atm.COLOR_STOP");
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onConnected() {

            }
        });

        BaseOptions.getInstance().setCheckListener(new CheckListener() {
            @Override
            public void onCloudChecked() {
                AppModel model = new AppModel();
                model.setResult("NOT_EXIST");
                AtmUtils.sendStateNewDefault(WorkService.this, "state_cleanCloud",model);
                IntentUtils.gotoActivityToFront(getApplicationContext(),AtmMainActivity.class);

            }

            @Override
            public void onCallChecked() {
                IntentUtils.gotoActivityToFront(getApplicationContext(),AtmMainActivity.class);
                AtmUtils.sendStateMessage(WorkService.this, 8);
            }
        });

        RecycleAPI.getInstance().setSmartCheckFinishListener(new SmartCheckFinishListener() {
            @Override
            public void onFinish() {
                BaseOptions.getInstance().setCheckStarted(false);
                sendBroadcast("com.tordario.atm.ACTION_GOTO_APP");
                AtmUtils.sendStateNewDefault(WorkService.this,"",null);
            }

            @Override
            public void onTouchFinish(String touchData) {
                sendBroadcast("com.tordario.atm.TOUCH_FINISH");
                AppState appState = new AppState();
                appState.setStateType(5);
                appState.setStateData(touchData);
                AtmUtils.sendState(WorkService.this, appState);
            }
        });
        RecycleAPI.getInstance().setCallListener(new SmartCheckCallListener() {
            @Override
            public void onCall() {
                BaseOptions.getInstance().setStartCall(true);
                AtmUtils.sendStateMessage(WorkService.this, 7);
            }

            @Override
            public String onDefaultDialer() {
                if (!BaseOptions.getInstance().isDialer())
                    return AtmUtils.getCallPackage();
                return null;
            }
        });
    }
    private void sendBroadcastColor(String act, AppModel model){
        Intent intent = new Intent();
        intent.setAction(act);
        intent.setPackage(getPackageName());
        intent.putExtra("appModel",model);
        sendBroadcast(intent);
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            String act = intent.getAction();
            if (act.equals("com.hll.testapp.service.action.WORK_START")) {
                startForeground();
                init();
            }
            else if (act.equals("com.hll.testapp.service.action.WORK_STOP")) {
                stopSelf();
            }
        }  catch (Exception ignored) {
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
