/*
 * Runs the MQTT side of the check flow as a started service. A work-start intent builds the
 * MqttUtil client, subscribes to call-state changes and hooks a message listener, then connects on
 * a worker thread; later intents publish text or stop the service. Each incoming message is parsed
 * into an AppStateNew, its callback is saved, and its event name picks one reply, package-local
 * broadcast or activity launch. The client and the outside listener are static and shared by every
 * instance, and publishing works only after init has created the client. Device-admin, wake-lock
 * and notification helpers share the lazily filled policy manager and component fields.
 */
package com.tordario.atm.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tordario.atm.R;
import com.tordario.atm.activity.AtmMainActivity;
import com.tordario.atm.activity.ScreenActivity;
import com.tordario.atm.activity.SmartCheckActivity;
import com.tordario.atm.activity.TouchNewActivity;
import com.tordario.atm.api.AtmExternalAPI;
import com.tordario.atm.api.BaseOptions;
import com.tordario.atm.listener.MessageListener;
import com.tordario.atm.listener.SettingListener;
import com.tordario.atm.model.AppDataInfo;
import com.tordario.atm.model.AppModel;
import com.tordario.atm.model.AppStateNew;
import com.tordario.atm.model.DeviceInfoModel;
import com.tordario.atm.receiver.DAPolicyReceiver;
import com.tordario.atm.utils.AtmUtils;
import com.tordario.atm.utils.DebugLog;
import com.tordario.atm.utils.IntentUtils;
import com.tordario.atm.utils.MqttUtil;
import com.tordario.atm.utils.SPUtils;
import com.tordario.atm.utils.TaskExecutorUtils;

import org.json.JSONObject;

public class MQTTService extends Service {
    private static final String TAG = MQTTService.class.getName();

    /**
     * Static so the client built by init outlives any one binding; mqttPublish and onDestroy use
     * it directly and assume init has already run.
     */
    private static MqttUtil mqttUtil;
    /**
     * Set through setMessageListener before the work-start intent arrives, because the client's
     * onConnected callback forwards straight to it.
     */
    private static MessageListener messageListener;
    private boolean checking = false;
    /**
     * Acquired by startCheck and released by removeAdmin or onDestroy.
     */
    private PowerManager.WakeLock wakeLock = null;
    private TelephonyManager telephony = null;
    private DevicePolicyManager devicePolicyManager = null;
    /**
     * Points at DAPolicyReceiver; set in init or lazily by checkDeviceManage, and names this app's
     * admin component when admin rights are removed.
     */
    private ComponentName componentName = null;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        DebugLog.i("onBind");
        return new CustomBinder();
    }

    /**
     * Lets a bound client call public methods such as mqttPublish on this running instance.
     */
    public class CustomBinder extends Binder {
        public MQTTService getService() {
            return MQTTService.this;
        }
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        try {
            // A null intent or action throws here and is swallowed by the catch below, so such a
            // start does nothing.
            String action = intent.getAction();
            DebugLog.i("onStartCommand, action: " + action);

            if (action.equals("com.hll.testapp.service.action.WORK_START")) { // 开始检测
                init();
            } else if (action.equals("com.hll.testapp.service.action.MESSAGE")) { // 发送mqtt消息
                // The text is read from an extra whose key equals the action string.
                String msg = intent.getStringExtra("com.hll.testapp.service.action.MESSAGE");

                DebugLog.i("onStartCommand, msg: " + msg);
                if (msg != null) {
                    // Needs the client from init, so a message sent before the work-start intent
                    // throws inside mqttPublish and is dropped by the catch.
                    mqttPublish(msg);
                }
            } else if (action.equals("com.hll.testapp.service.action.WORK_STOP")) { // 停止服务
                stopSelf();
            }
        } catch (Exception e) {
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Must run before mqttPublish or onDestroy can use the client; each call creates a new static
     * client and registers the call-state listener again.
     */
    public void init() {
        try {
            DebugLog.i(TAG, "init");

            mqttUtil = new MqttUtil();
            componentName = new ComponentName(getApplicationContext(), DAPolicyReceiver.class);

            telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // Feeds phoneListener, which records whether a call went off hook and then back to
            // idle; onDestroy unregisters it with LISTEN_NONE.
            telephony.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);

            mqttUtil.setMessageListener(new MessageListener() {
                @Override
                public void onMessage(String msg) {
                    try {
                        // Messages that AppStateNew.parseJson turns into null are ignored before
                        // anything is stored.
                        AppStateNew appStateNew = AppStateNew.parseJson(msg);
                        if (null == appStateNew) {
                            return;
                        }
                        DebugLog.i("onMessage", appStateNew.toJsonString());
                        // Saved before the switch, so the callback of every parsed message is
                        // stored, even when its event matches no case.
                        SPUtils.setParam(getApplicationContext(), "call_back_event", appStateNew.getCallback());
                        // Event names not listed fall through with no action; a null event makes
                        // the string switch throw, which the outer catch logs.
                        switch (appStateNew.getEvent()) {
                            case "show_placeDevice": // 示意放置设备
                                // 显示处理设备拾取方式
                                sendBroadcast("com.tordario.atm.ACTION_GOTO_PUSH_PHONE");
                                break;
                            case "check_passwordState": //检测App是否有密码
                                AppModel appModel = new AppModel();
                                // Each check case answers the same way: the boolean becomes EXIST
                                // or NOT_EXIST in an AppModel sent with an empty callback
                                // argument.
                                boolean isExist = AtmUtils.checkPassword(getApplicationContext());
                                if (isExist) {
                                    appModel.setResult("EXIST");
                                } else {
                                    appModel.setResult("NOT_EXIST");
                                }
                                AtmUtils.sendStateNewDefault(getApplicationContext(), "", appModel);
                                break;
                            case "check_haveCloud"://检查是否已存在云开卡
                                AppModel appModel_cloud = new AppModel();
                                boolean isHaveCloud = AtmUtils.checkIsHaveCloud(getApplicationContext());
                                if (isHaveCloud) {
                                    appModel_cloud.setResult("EXIST");
                                } else {
                                    appModel_cloud.setResult("NOT_EXIST");
                                }
                                AtmUtils.sendStateNewDefault(getApplicationContext(), "", appModel_cloud);
                                break;
                            case "check_simState"://检查SIM卡缺失
                                AppModel appModel_sim = new AppModel();
                                boolean isHaveSim = AtmUtils.checkSIM(getApplicationContext());

                                if (isHaveSim) {
                                    // Alongside the reply, a tracking point records 0 when a SIM
                                    // is present and 1 when it is missing.
                                    AtmUtils.setGrowingIOPoint(getApplicationContext(), "atm_checkSIM", "0");
                                    appModel_sim.setResult("EXIST");
                                } else {
                                    appModel_sim.setResult("NOT_EXIST");
                                    AtmUtils.setGrowingIOPoint(getApplicationContext(), "atm_checkSIM", "1");
                                }
                                AtmUtils.sendStateNewDefault(getApplicationContext(), "", appModel_sim);
                                break;
                            case "show_testTouch":// 显示开始触摸屏检测界面
                                IntentUtils.gotoActivityToFront(getApplicationContext(), TouchNewActivity.class);
                                break;
                            case "check_info": // 上报设备信息
                                // Unlike the other replies, this one passes the message's own
                                // callback, and the device info JSON from BaseOptions is turned
                                // into a DeviceInfoModel by Gson first.
                                String json = BaseOptions.getInstance().getInfoJSON();

                                Gson parser = new Gson();
                                DeviceInfoModel infoModel = parser.fromJson(json, DeviceInfoModel.class);
                                AtmUtils.sendDeviceStateNew(getApplicationContext(), appStateNew.getCallback(), infoModel);
                                break;
                            case "show_againDetect":// 再次检测
                                sendBroadcast("com.tordario.atm.ACTION.AGAIN_DETECT");
                                break;
                            case "show_cleanAccessories":
                                sendBroadcast("com.tordario.atm.ACTION_GOTO_REMOVE_OTHER");
                                break;
                            case "show_QRcode": // 显示二维码
                                // The data object is flattened with toString and sent in the data
                                // extra of the broadcast.
                                sendBroadcast("com.tordario.atm.ACTION_SHOW_QR_CODE", appStateNew.getData().toString());
                                break;
                            case "show_cleanPassword":// 显示去清除密码UI
                                sendBroadcast("com.tordario.atm.ACTION_GOTO_CLEAN_PWD");
                                break;
                            case "show_cleanCloud":// 显示去清除云开卡UI
                                sendBroadcast("com.tordario.atm.ACTION_SHOW_DEL_ACCOUNT");
                                break;
                            case "show_nextStep"://显示下一步
                                sendBroadcast("com.tordario.atm.ACTION_SHOW_NEXT_STEP");
                                break;
                            case "record_detetionId": // 记录检测ID
                                try {
                                    DebugLog.i("EVENT_RECORD_DETECT_ID, msg: " + msg);

                                    // The raw message is parsed again because the detection id
                                    // sits at data.info; a missing data object or an empty info
                                    // string leaves the stored id as it was.
                                    JSONObject jsonObject = new JSONObject(msg);
                                    JSONObject objInfo = jsonObject.optJSONObject("data");
                                    if (null == objInfo) {
                                        break;
                                    }
                                    String detectId = objInfo.optString("info");
                                    if (!TextUtils.isEmpty(detectId)) {
                                        SPUtils.setParam(getApplicationContext(), "record_detect_id", detectId);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case "show_color": // 显示颜色页面界面
                                Gson gson = new Gson();
                                // Round-trips the data through Gson to turn the generic payload
                                // into an AppModel; keys that match AppModel fields fill them and
                                // any other keys are ignored.
                                String oArryString = gson.toJson(appStateNew.getData());
                                AppModel appColor = gson.fromJson(oArryString, AppModel.class);
                                sendBroadcastColor("com.tordario.atm.COLOR_OTHER", appColor);
                                break;
                            case "screen_stop": // 隐藏颜色页面界面
                                sendBroadcast("com.tordario.atm.COLOR_STOP");
                                break;
                            case "screen_start":
                                IntentUtils.gotoActivityToTop(getApplicationContext(), ScreenActivity.class);
                                break;
                            case "check_SelfDetectionResult":
                                IntentUtils.gotoActivityToTop(getApplicationContext(), SmartCheckActivity.class);
                                break;
                            case "run_resetApp":// 移除设备管理权限并退出
                                // Removes admin rights, goes home and ends the process, so nothing
                                // after this call runs.
                                stopCheck();
                                break;
                            case "run_testStop":
                                // The empty reply goes out first; the guide broadcast follows 500
                                // ms later on the UI thread.
                                AtmUtils.sendStateNewDefault(getApplicationContext(), "", null);
                                TaskExecutorUtils.scheduleTaskOnUiThread(500L,
                                        () -> sendBroadcast("com.tordario.atm.ACTION_ATM_GUIDE"));
                                break;
                            case "show_testStop":
                                sendBroadcast("com.tordario.atm.ACTION_GOTO_APP");
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConnected() {
                    messageListener.onConnected();
                }
            });

            // Connecting runs on a new thread so init returns at once; any failure disconnects the
            // client, sends the return-to-app broadcast and, when the external API and its
            // callback both exist, reports the failure to that callback.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mqttUtil.init(MQTTService.this);
                    } catch (Exception e) {
                        DebugLog.e("mqttUtil.init(MQTTService.this) init exception");
                        e.printStackTrace();
                        mqttUtil.disconnect();
                        sendBroadcast("com.tordario.atm.ACTION_GOTO_APP");
                        if (AtmExternalAPI.getInstance() != null && AtmExternalAPI.getInstance().getCallback() != null) {
                            AtmExternalAPI.getInstance().getCallback().entryAtmFailed("Connect MQTT failed.");
                        }
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        DebugLog.i("onDestroy");

        // All steps share one try, so the first that throws, for example a null client when init
        // never ran, skips the steps after it.
        try {
            mqttUtil.disconnect();
            telephony.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
            stopSelf();
            if (wakeLock != null)
                wakeLock.release();
            stopForeground(true);
        } catch (Exception e) {
        }

        super.onDestroy();
    }

    /**
     * Replaces the shared listener for every instance; being static, it stays set as long as the
     * process lives.
     */
    public static void setMessageListener(MessageListener listener) {
        messageListener = listener;
    }

    public void mqttPublish(String msg) {
        mqttUtil.publish(msg);
    }

    /**
     * Runs its body only while BaseOptions reports no check started and sets that flag first, so a
     * second call does nothing; supported devices go through enableAdmin, others straight to
     * startSmartCheck.
     */
    private void onStateCheck() {
        BaseOptions instance = BaseOptions.getInstance();
        if (!instance.isCheckStarted()) {
            instance.setCheckStarted(true);
            if (AtmUtils.isSupported()) {
                enableAdmin();
            } else {
                startSmartCheck();
            }
        }

    }


    private void enableAdmin() {
        enableAdmin(true);
    }

    /**
     * Both overloads end in onAdminEnable; the no-argument form always passes true.
     */
    private void enableAdmin(boolean enable) {
        onAdminEnable(enable);
    }

    /**
     * 需要时先进行自动设置，再跳转到智能检测页面
     */
    private void startSmartCheck() {
        // When auto setting is needed, the activity launch is deferred to the SettingListener,
        // which runs when the setting finishes; otherwise the activity opens at once.
        if (AtmUtils.isNeedAutoSetting(this)) {
            BaseOptions.getInstance().setSettingListener(new SettingListener() {
                @Override
                public void onSettingFinish() {
                    IntentUtils.gotoActivityToTop(getApplicationContext(), SmartCheckActivity.class);
                }
            });
            AtmUtils.doAutoSetting(this);
        } else {
            IntentUtils.gotoActivityToTop(getApplicationContext(), SmartCheckActivity.class);
        }
    }

    private void onAdminEnable(boolean enable) {
        // Without admin rights only state message 17 is sent and no check starts.
        if (!enable) {// 没有管理员权限
            AtmUtils.sendStateMessage(this, 17);
            return;
        }

        // Supported devices log the encryption status and then open the smart check; the rest
        // start the plain check with a wake lock.
        if (AtmUtils.isSupported()) {
            checkEncryption();
            startSmartCheck();
        } else {
            startCheck();
        }
    }

    /**
     * Returns the storage encryption status from the policy manager, or -1 when the lookup throws;
     * each outcome is only logged.
     */
    private int checkEncryption() {
        int status = -1;
        try {
            checkDeviceManage();
            status = devicePolicyManager.getStorageEncryptionStatus();
            if (status == DevicePolicyManager.ENCRYPTION_STATUS_INACTIVE) {// 未加密
                DebugLog.i("checkEncryption", "ENCRYPTION_STATUS_INACTIVE");
            } else if (status == DevicePolicyManager.ENCRYPTION_STATUS_UNSUPPORTED) {// 不支持加密
                DebugLog.e("checkEncryption", "ENCRYPTION_STATUS_UNSUPPORTED");
            }else {// 其他的都是可以进行测试
                DebugLog.e("checkEncryption", "ENCRYPTION_OK");
            }

        } catch (Exception e) {
            DebugLog.e("checkEncryption", e.toString());
        }
        return status;
    }

    private void startCheck() {
        DebugLog.i("startCheck");
        // Clears the checking flag and sends state message 2 before keeping the screen on.
        checking = false;
        AtmUtils.sendStateMessage(this, 2);

        try {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // A screen-bright lock acquired without a timeout stays held until removeAdmin or
            // onDestroy releases it; failure to get it is ignored.
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "TestApp");
            wakeLock.acquire();
        } catch (Exception e) {
        }
    }

    /**
     * Tracks whether a call connected and then ended: OFFHOOK sets callOK, and a later IDLE sets
     * endCallOK only if callOK is already true, so OFFHOOK then IDLE sets both while IDLE alone
     * sets nothing. Ringing is ignored and neither flag is cleared here.
     */
    public PhoneStateListener phoneListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            DebugLog.i("onCallStateChanged : " + state);

            if (state == TelephonyManager.CALL_STATE_OFFHOOK) {// 电话连接通畅
                AppDataInfo.getInstance().setCallOK(true);
            } else if (state == TelephonyManager.CALL_STATE_IDLE) {// 电话空闲
                if (AppDataInfo.getInstance().isCallOK()) {// 电话连接通畅后，进入空闲状态，关闭了电话
                    AppDataInfo.getInstance().setEndCallOK(true);
                }
            }
        }
    };

    /**
     * All three broadcast helpers set this app's package on the intent, so only receivers inside
     * the app get it; they differ only in the extra: none, a data string, or an appModel object.
     */
    private void sendBroadcastColor(String sAction, AppModel appModel) {
        Intent i = new Intent();
        i.setAction(sAction);
        i.setPackage(this.getPackageName());
        i.putExtra("appModel", appModel);
        sendBroadcast(i);
    }

    private void sendBroadcast(String sAction) {
        Intent i = new Intent();
        i.setAction(sAction);
        i.setPackage(this.getPackageName());
        sendBroadcast(i);
    }

    private void sendBroadcast(String sAction, String data) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(sAction);
        sendIntent.setPackage(this.getPackageName());
        sendIntent.putExtra("data", data);
        sendBroadcast(sendIntent);
    }

    /**
     * Ends the whole process right after stopSelf, whether or not admin removal and going home
     * succeeded; their errors are only logged.
     */
    private void stopCheck() {
        DebugLog.e("stopCheck");
        try {
            removeAdmin();
            IntentUtils.goHome(getApplicationContext());
        } catch (Exception e) {
            DebugLog.e("stopCheck", e.toString());
        }

        stopSelf();
        System.exit(0);
    }

    private void removeAdmin() {
        checkDeviceManage();

        try {
            // Failures are ignored so that the wake lock below is still released.
            devicePolicyManager.removeActiveAdmin(componentName);
        } catch (Exception e) {
        }

        try {
            if (wakeLock != null)
                wakeLock.release();
        } catch (Exception e) {
        }
    }

    /**
     * Fills the policy manager and admin component on first use, so helpers that run before init
     * can still reach them.
     */
    private void checkDeviceManage() {
        if (devicePolicyManager == null) {
            devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        }

        if (componentName == null) {
            componentName = new ComponentName(getApplicationContext(), DAPolicyReceiver.class);
        }
    }

    /**
     * Opens AtmMainActivity as a single-top activity when the notification is tapped; any failure
     * building it is ignored.
     */
    private void startForeground() {
        try {
            Intent notificationIntent = new Intent(this, AtmMainActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent intent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
            sendNotification(intent);
        } catch (Exception e) {
        }
    }

    private void sendNotification(PendingIntent intent) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // From Android O the notification is also marked ongoing; both branches post it with id 1
        // and then promote the service to the foreground under id 12822.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setContentTitle(getString(R.string.atm_app_name))
                    .setContentText(getString(R.string.atm_app_name))
                    .setOngoing(true)
                    .setAutoCancel(true)
                    .setContentIntent(intent)
                    .build();
            notificationManager.notify(1, notification);
            startForeground(12822, notification);
        } else {
            sendNotificationBeforeO(notificationManager, intent);
        }
    }

    /**
     * Same notification as the O branch except that it is not marked ongoing.
     */
    private void sendNotificationBeforeO(NotificationManager notificationManager, PendingIntent intent) {
        Notification notification = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentTitle(getString(R.string.atm_app_name))
                .setContentText(getString(R.string.atm_app_name))
                .setContentIntent(intent)
                .setAutoCancel(true)
                .build();
        notificationManager.notify(1, notification);
        startForeground(12822, notification);
    }
}
