/*
 * Talks to the device backend in two steps. postMqttInfo posts the device name to an endpoint
 * chosen by action; on a _ret of "0" it stores the returned MQTT name and secret in shared
 * preferences and hands back a url. getDeviceId fetches that url and stores the device and machine
 * numbers. Both report through AtmHttpCallBack, turning parse errors and HTTP failures into fail
 * messages. The stored mqtt_device_name is read again by the next postMqttInfo call, so later
 * registrations send the name the server issued.
 */
package com.tordario.atm.api;

import android.content.Context;
import android.util.Log;

import com.tordario.atm.HttpProcessor.HttpCallback;
import com.tordario.atm.HttpProcessor.HttpHelper;
import com.tordario.atm.HttpProcessor.HttpUtils;
import com.tordario.atm.R;
import com.tordario.atm.listener.AtmHttpCallBack;
import com.tordario.atm.utils.SPUtils;
import com.tordario.atm.utils.Utils;

import org.json.JSONObject;

public class AtmHttpClient {

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private volatile static AtmHttpClient instance;

    private AtmHttpClient() {
    }

    public static AtmHttpClient getInstance() {
        if (instance == null) {
            synchronized (AtmHttpClient.class) {
                if (instance == null) {
                    instance = new AtmHttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * 获取url
     *
     * @param context
     * @param callBack
     */
    public void postMqttInfo(Context context, String action , AtmHttpCallBack callBack) {
        JSONObject body = new JSONObject();
        try {
            JSONObject jsonParam = new JSONObject();
            //默认使用机器号UUID
            String md5ID = Utils.getMD5UniqueID(context);
            String deviceName = SPUtils.getParamString(context, "mqtt_device_name", md5ID);
            jsonParam.put("deviceName", deviceName);
            // If building the header or param throws, the error is only printed and whatever
            // fields were already added are still posted.
            body.put("_head", HttpUtils.getBodyHeader(action));
            body.put("_param", jsonParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The action becomes the last path segment, so registerDevice posts to the registerDevice
        // path under the device endpoint.
        String server_url = "https://boss.recycler.example/device/"+action;
        // The serialised body is passed both as the payload and to getHttpHeader, which uses it to
        // build the request headers.
        HttpHelper.obtain().post(server_url, body.toString(), HttpUtils.getHttpHeader(body.toString()), new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("cloudy","postMqttInfo onSuccess, s: "+result);
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject jsonData = object.optJSONObject("_data");
                    // Success requires a _data object whose _ret is the string "0" and which holds
                    // a dataInfo object; anything else falls through to fail.
                    if (jsonData != null && "0".equalsIgnoreCase(jsonData.optString("_ret", ""))) {
                        JSONObject jsonDataInfo = jsonData.optJSONObject("dataInfo");
                        if (jsonDataInfo != null) {
                            String deviceName = jsonDataInfo.optString("deviceName", "");
                            String deviceSecret = jsonDataInfo.optString("deviceSecret", "");
                            String url = jsonDataInfo.optString("url", "");
                            // Name and secret are saved before callBack.success runs, so code
                            // inside the callback already sees the new values.
                            SPUtils.setParam(context, "mqtt_device_name", deviceName);
                            SPUtils.setParam(context, "mqtt_device_secret", deviceSecret);

                            if (callBack != null) {
                                // The url may be empty; the caller decides whether that counts as
                                // an error.
                                callBack.success(url);
                            }
                            return;
                        }
                    }
                    // If _data exists, its _errStr is reported; otherwise a fixed message says the
                    // JSON format is wrong.
                    if (jsonData != null && callBack != null) {
                        callBack.fail(jsonData.optString("_errStr"));
                    } else if (callBack != null) {
                        callBack.fail("JSON格式有问题");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        callBack.fail("JSON格式解析失败");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (callBack != null) {
                    // HTTP failures report a localised string resource instead of the transport
                    // message.
                    callBack.fail(context.getString(R.string.net_title));
                }
            }
        });
    }

    public void getDeviceId(final Context context, String url, final AtmHttpCallBack callBack) {
        // The url comes from the postMqttInfo response and is requested as is.
        HttpHelper.obtain().get(url, new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("cloudy","getDeviceId onSuccess, s: "+result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Missing keys are stored as empty strings instead of failing; only JSON that
                    // cannot be parsed leads to fail.
                    String device_num = jsonObject.optString("device_num", "");
                    String machine_num = jsonObject.optString("machine_num", "");
                    SPUtils.setParam(context, "mqtt_target_device", machine_num) ;
                    SPUtils.setParam(context, "mqtt_atm_device_name", device_num) ;
                    if (callBack != null) {
                        // The full response text is passed on, not the parsed ids.
                        callBack.success(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        callBack.fail("JSON格式解析失败");
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (callBack != null) {
                    // Any HTTP failure is reported with a fixed message saying the device ID could
                    // not be fetched.
                    callBack.fail("设备ID获取失败");
                }
            }
        });
    }
}
