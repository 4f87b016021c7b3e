/*
 * Entry point for the host app, in three parts. It sets up the shared SDK options once OpenGL ES
 * is ready. It tests whether the current Wi-Fi network name matches ATM patterns. It runs the
 * connect sequence, which opens AtmMainActivity and then, on a background task, registers the
 * device, fetches its id and starts the MQTT service. Results reach the caller through
 * GoToATMCallback, and reach the rest of the app through success or failure broadcasts limited to
 * this package. initAtm needs a GL10 from a live GL context, so it must run after that context
 * exists. gotoAtm ignores new calls while registration is pending.
 */
package com.tordario.atm.api;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.tordario.atm.HttpProcessor.HttpHelper;
import com.tordario.atm.HttpProcessor.OkHttpProcessor;
import com.tordario.atm.activity.AtmMainActivity;
import com.tordario.atm.listener.AtmHttpCallBack;
import com.tordario.atm.listener.MessageListener;
import com.tordario.atm.model.AppDataInfo;
import com.tordario.atm.model.AppModel;
import com.tordario.atm.service.MQTTService;
import com.tordario.atm.utils.AtmUtils;
import com.tordario.atm.utils.DebugLog;
import com.tordario.atm.utils.IntentUtils;
import com.tordario.atm.utils.TaskExecutorUtils;
import com.tordario.atm.utils.Utils;
import com.talrelor.recycle.RecycleAPI;

import javax.microedition.khronos.opengles.GL10;

public class AtmExternalAPI {
    public static final String MSG_ACTION_TO_APP_MAIN_ACTIVITY = "msg_action_to_app_main_activity";
    public static final String MSG_ACTION_TO_AGAIN_DETECT = "msg_action_to_again_detect";

    private static AtmExternalAPI instance;
    /**
     * Set by gotoAtm and cleared once registration answers, fails or throws, so repeated calls
     * while that request is pending are ignored.
     */
    private boolean isEntryingAtm = false;
    private GoToATMCallback goToATMCallback;

    private AtmExternalAPI() {
        // Creating the singleton is what installs the OkHttp-based processor into HttpHelper,
        // which the requests made by AtmHttpClient go through.
        HttpHelper.init(new OkHttpProcessor());
    }

    public static AtmExternalAPI getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (AtmExternalAPI.class) {
                if (instance == null) {
                    instance = new AtmExternalAPI();
                }
            }
        }
        return instance;
    }

    // OpenGLES初始化完成之后调用，参数:应用上下文和GL10
    public void initAtm(Context context, GL10 gl10) {
        // Resets the shared options for a new session: cloud checking is turned on, the start and
        // end call flags are turned off, and then the app UID is set up.
        RecycleAPI.getInstance().setStartColor(0xffffff);
        BaseOptions.getInstance().setCloudChecked(true);
        BaseOptions.getInstance().setStartCall(false);
        BaseOptions.getInstance().setEndCall(false);
        BaseOptions.getInstance().initAppUID();
        AtmUtils.initApp();
        AppDataInfo.getInstance().init(context);
        AppDataInfo.getInstance().setStatus(-1000);
        // Vendor and renderer are read from the current GL context, so this must run on the thread
        // that owns it; both strings go into the device JSON stored in BaseOptions.
        String vendor = gl10.glGetString(GL10.GL_VENDOR);
        String renderer = gl10.glGetString(GL10.GL_RENDERER);
        String deviceJson = DeviceJson.getDeviceJson(context, vendor, renderer);
        BaseOptions.getInstance().setInfoJSON(deviceJson);
    }

    /**
     * 判断是否是Hsb Atm设备
     *
     * @param context
     * @return
     */
    public boolean isWifiSSIDAtm(Context context) {
        // Stays false unless one of the name patterns matches.
        boolean result = false;
        try {
            //获取当前连接wifi的名字
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // The SSID is lower-cased so the substring checks are case-insensitive; for example, a
            // network named Shop-ATM becomes shop-atm, which contains atm and matches.
            String wifiName = wifiInfo.getSSID().toLowerCase();
            Log.e("cloudy","isWifiSSIDAtm, wifiName: "+wifiName);
            if (wifiName == null || wifiName.contains("-huishoubao") || wifiName.contains("hsb-atm") || wifiName.contains("atm")) {
                result = true;
            } else {
                // Fallback: the extra info of the Wi-Fi NetworkInfo is checked against the same
                // patterns once its surrounding double quotes are removed.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                String out = networkInfo.getExtraInfo().toLowerCase();
                if (out.startsWith("\"")) {
                    // Drops only the opening quote; for example, shop-atm wrapped in quotes loses
                    // its first quote here and its last quote at the next check.
                    out = out.substring(1, out.length());
                }
                if (out.endsWith("\"")) {
                    out = out.substring(0, out.length() - 1);
                }
                if (out.contains("-huishoubao") || out.contains("hsb-atm") || out.contains("atm")) {
                    result = true;
                }
            }
        } finally {
            // Returning from finally discards any exception thrown above, such as a missing
            // service or null network info, so the method reports the result reached so far,
            // normally false, and never throws.
            return result;
        }
    }

    /**
     * Returns the callback from the last accepted gotoAtm call, or null if none has been accepted
     * yet.
     */
    public GoToATMCallback getCallback() {
        return goToATMCallback;
    }

    public void gotoAtm(Context context, GoToATMCallback callback) {
        // Re-entry guard: a call made while registration is pending neither reopens the activity
        // nor replaces the callback.
        if (isEntryingAtm) {
            return;
        }
        this.goToATMCallback = callback;
        isEntryingAtm = true;
        // The activity is opened at once, before any network work, so it is on screen while the
        // connection runs in the background.
        IntentUtils.gotoActivity(context, AtmMainActivity.class);
        // The network steps run off the calling thread and chain through nested callbacks:
        // register the device, fetch the device id from the returned url, then start MQTT and wait
        // for its connected event.
        TaskExecutorUtils.executeTask(() -> {
            try {
                AtmHttpClient.getInstance().postMqttInfo(context,"registerDevice", new AtmHttpCallBack() {
                    @Override
                    public void success(String url) {
                        // The guard is cleared as soon as registration answers, so a new gotoAtm
                        // can start while the device id and MQTT steps are still running.
                        isEntryingAtm = false;
                        // An empty url is treated as failure because the next step fetches from
                        // it.
                        if (Utils.isEmpty(url)) {
                            // The tracking point records 1 for a failed connection, while the
                            // onConnected branch records 0.
                            AtmUtils.setGrowingIOPoint(context, "atm_mqttConnection", "1");
                            sendConnectFailedBroadcast(context);
                            if (callback != null) {
                                callback.entryAtmFailed("url is empty");
                            }
                            return;
                        }
                        AtmHttpClient.getInstance().getDeviceId(context, url, new AtmHttpCallBack() {
                            @Override
                            public void success(String result) {
                                // The listener is set before the service is started, so the
                                // connected event already has a receiver.
                                MQTTService.setMessageListener(new MessageListener() {
                                    @Override
                                    public void onConnected() {
                                        AtmUtils.setGrowingIOPoint(context, "atm_mqttConnection", "0");
                                        AppModel appModel = new AppModel();
                                        appModel.setType("android");
                                        // On connect, a testStart state message of type android is
                                        // sent before the success broadcast and the callback.
                                        AtmUtils.sendStateNewDefault(context,"testStart", appModel);
                                        sendConnectOkBroadcast(context);
                                        if (callback != null) {
                                            callback.entryAtmSuccess();
                                        }
                                    }

                                    // Messages that arrive after connecting are not handled by
                                    // this listener.
                                    @Override
                                    public void onMessage(String msg) {
                                    }
                                });
                                IntentUtils.startMqttService(context);
                            }

                            @Override
                            public void fail(String error) {
                                AtmUtils.setGrowingIOPoint(context, "atm_mqttConnection", "1");
                                sendConnectFailedBroadcast(context);
                                if (callback != null) {
                                    callback.entryAtmFailed(error);
                                }
                            }
                        });
                    }

                    @Override
                    public void fail(String error) {
                        // Same failure steps as the other branches: clear the guard, broadcast
                        // failure, record 1 and pass the error text to the callback.
                        isEntryingAtm = false;
                        sendConnectFailedBroadcast(context);
                        AtmUtils.setGrowingIOPoint(context, "atm_mqttConnection", "1");
                        if(callback!=null){
                            callback.entryAtmFailed(error);
                        }
                    }
                });
            } catch (Exception e) {
                // Covers exceptions thrown while starting the registration request, with the same
                // failure steps as the fail callback.
                DebugLog.e(e.toString());
                isEntryingAtm = false;
                sendConnectFailedBroadcast(context);
                AtmUtils.setGrowingIOPoint(context, "atm_mqttConnection", "1");
                if (callback != null) {
                    callback.entryAtmFailed(e.toString());
                }
            }
        });
    }

    private void sendConnectOkBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.tordario.atm.ACTION_CONNECT_MQTT_SUCCESS");
        // setPackage limits delivery of the connect result to receivers in this app.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Failure counterpart of sendConnectOkBroadcast, sent from each failure branch of gotoAtm.
     */
    private void sendConnectFailedBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.tordario.atm.ACTION_CONNECT_MQTT_FAILED");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * entryAtmSuccess fires only after MQTT reports connected; entryAtmFailed receives error text
     * from the server, the HTTP layer or an exception.
     */
    public interface GoToATMCallback {
        void entryAtmSuccess();

        void entryAtmFailed(String message);
    }
}
