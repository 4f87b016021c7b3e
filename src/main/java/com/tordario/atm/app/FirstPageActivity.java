/*
 * Main screen: shows this device's brand, model and price data, and sends a check to the ATM flow
 * or to SmartCheckActivity depending on whether the current Wi-Fi SSID is the ATM one. Price data
 * loads cache-first from preferences. Then getProductInfo or getDetectPrice may run; both cache
 * the returned dataInfo and pass it to refreshViewData. A receiver registered in onCreate and
 * removed in onDestroy handles connectivity changes and two app-defined actions. It shares
 * isFirstLauncher and isAutoSkipCheck with onResume, so the first connectivity result decides
 * whether the ATM flow opens at once or on a later resume.
 */
package com.tordario.atm.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.talrelor.http.HostSetting;
import com.tordario.atm.HttpProcessor.HttpCallback;
import com.tordario.atm.HttpProcessor.HttpHelper;
import com.tordario.atm.HttpProcessor.HttpUtils;
import com.tordario.atm.activity.SmartCheckActivity;
import com.tordario.atm.api.AtmExternalAPI;
import com.tordario.atm.app.upgrade.UpdateManager;
import com.tordario.atm.utils.DebugLog;
import com.tordario.atm.utils.SPUtils;
import com.tordario.atm.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class FirstPageActivity extends Activity {
    private final String TAG = "FirstPageActivity";
    private Button btnManualCheck;
    private ImageView ivProductIcon;
    /**
     * tvMaxPrice shows either the market maximum or an evaluated price, and tvMaxPricePrefix
     * switches its label to match in refreshViewData.
     */
    private TextView tvProductName, tvAvgPrice, tvMaxPrice, tvMaxPricePrefix, tvEvaluateNextMonth;
    /**
     * Set to this activity in onCreate. Inside the receiver, onReceive's own context parameter
     * shadows this field.
     */
    private Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.atm_first_page_activity);
        context = this;
        ivProductIcon = findViewById(R.id.first_page_phone_icon);
        tvProductName = findViewById(R.id.first_page_phone_name);
        tvAvgPrice = findViewById(R.id.first_page_avg_price);
        tvMaxPrice = findViewById(R.id.first_page_eavluate_price_result);
        tvMaxPricePrefix = findViewById(R.id.first_page_eavluate_price_prefix);
        tvEvaluateNextMonth = findViewById(R.id.first_page_evaluate_next_month);

        btnManualCheck = findViewById(R.id.first_page_btn_check);
        btnManualCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The SSID is checked at click time, not cached, so a Wi-Fi change since onCreate
                // decides where the click goes.
                if(AtmExternalAPI.getInstance().isWifiSSIDAtm(context)) {
                    go2Atm();
                } else {
                    // 否则跳转到原有的检测页面
                    go2ManualCheck();
                }
            }
        });

        // Enabled state and background always change together through setBtnState.
        setBtnState(true);
        // The same trimmed MODEL is sent as the model in getProductInfo, so the shown name and the
        // queried device match.
        tvProductName.setText(Build.BRAND  + " " + Build.MODEL.trim());
        // Registered before price data loads; its first connectivity delivery sets the flags that
        // onResume reads.
        initAtmWifiListener();
        initViewData();
        UpdateManager.checkUpdate(this, tvProductName);
    }

    /**
     * true enables the button with the yellow background, false disables it with the gray one.
     */
    private void setBtnState(boolean canClick){
        if(canClick){
            btnManualCheck.setEnabled(canClick);
            btnManualCheck.setBackgroundResource(R.drawable.light_yellow_btn_normal);
        }else{
            btnManualCheck.setEnabled(canClick);
            btnManualCheck.setBackgroundResource(R.drawable.gray_btn_normal);
        }
    }

    /**
     * Marks the source as atm_app for SmartCheckActivity. With SINGLE_TOP, an instance already on
     * top is reused instead of stacking a second one. A failure to start is only logged, and the
     * user stays on this page.
     */
    private void go2ManualCheck(){
        try {
            Intent intent = new Intent(context, SmartCheckActivity.class);
            intent.putExtra("smart_check_from_source", "atm_app");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }catch(Exception e){
            DebugLog.e("activityToFront", e.toString());
        }
    }

    /**
     * Three cases. With no cached price, it fetches product info. With a cache and no
     * record_detect_id, it shows the cache and still fetches to refresh it. With a cache and a
     * detect id, it shows the cache as an evaluation and sends no request, since evaluation prices
     * come through getDetectPrice.
     */
    private void initViewData(){
        String detectId = SPUtils.getParamString(context, "record_detect_id", "");
        String productPrice= SPUtils.getParamString(context, AtmUrlConstant.SP_PRODUCT_PRICE_RESULT, "");
        Log.e("cloudy", "initViewData, detectId: " + detectId + ", productPrice: " + productPrice);
        // A non-empty record_detect_id makes the cache render as an evaluation, reading price and
        // downprice instead of maxprice.
        boolean fromDetect = !TextUtils.isEmpty(detectId);
        if(TextUtils.isEmpty(productPrice)){ // 没有缓存的价格信息, 进行网络请求获取
            getProductInfo();
        }else{
            try{
                JSONObject productJson = new JSONObject(productPrice);
                refreshViewData(productJson, fromDetect);
                // 只有非检测页面跳转这里,才进行别的网络的请求
                if(!fromDetect){
                    getProductInfo();
                }
            }catch(Exception e){
                e.printStackTrace();
                // Reached when the cached string is not valid JSON; a successful fetch overwrites
                // that bad cache.
                getProductInfo();
            }
        }
    }

    private void go2Atm(){
        // Both callbacks only log, so neither outcome changes the button, the flags or the
        // displayed prices.
        AtmExternalAPI.getInstance().gotoAtm(context, new AtmExternalAPI.GoToATMCallback() {
            @Override
            public void entryAtmFailed(String errorMsg) {
                DebugLog.e("skipFailed, errorMsg: " + errorMsg);
            }

            @Override
            public void entryAtmSuccess() {
                DebugLog.e("entryAtmSuccess");
            }
        });
    }

    private AtmWifiNetworkReceiver atmWifiNetworkReceiver;
    /**
     * Besides connectivity changes, it listens for two app-defined actions: one makes the receiver
     * fetch the evaluation price, the other re-enters the ATM flow.
     */
    private void initAtmWifiListener(){
        final IntentFilter intentfilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        intentfilter.addAction("msg_action_to_app_main_activity");
        intentfilter.addAction("msg_action_to_again_detect");
        atmWifiNetworkReceiver = new AtmWifiNetworkReceiver();
        // Registered at runtime, so it receives broadcasts from onCreate until onDestroy,
        // including while the activity is in the background.
        registerReceiver(atmWifiNetworkReceiver, intentfilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it, the destroyed activity would leak
        // the receiver.
        unregisterReceiver(atmWifiNetworkReceiver);
    }

    // 获取这个手机的价格信息
    private void getProductInfo(){
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject param = new JSONObject();
            param.put("brand", Build.BRAND);
            param.put("model", Build.MODEL.trim());
            jsonObject.put("_head", HttpUtils.getBodyHeader(AtmUrlConstant.INTERFACE_PRODUCT_INFO));
            jsonObject.put("_param", param);
        }catch(Exception e){
            e.printStackTrace();
        }

        HttpHelper.obtain().post(
                AtmUrlConstant.GET_PRODUCT_INFO,
                jsonObject.toString(),
                HttpUtils.getHttpHeader(jsonObject.toString()),
                new HttpCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        DebugLog.e("onSuccess, s: " + result);
                        try {
                            JSONObject jobject = new JSONObject(result);
                            JSONObject dataObject = jobject.optJSONObject("_data");
                            if (dataObject == null) return;
                            String _ret = dataObject.optString("_ret", "");
                            if (!"0".equalsIgnoreCase(_ret)) return;
                            JSONObject dataInfo = dataObject.optJSONObject("dataInfo");
                            if (dataInfo == null) return;
                            // 获取完,保存起来,方便以后刷新
                            SPUtils.setParam(context, AtmUrlConstant.SP_PRODUCT_PRICE_RESULT, dataInfo.toString());
                            // false renders this as market data: maxprice with the maximum label
                            // and the generic tip.
                            refreshViewData(dataInfo, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {

                    }
                });
    }

    // 获取当前检测值，对应的手机是一个什么样的价格信息
    private void getDetectPrice(String detectId){
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject param = new JSONObject();
            SPUtils.getParamString(context, "mqtt_device_name", Utils.getMD5UniqueID(context));
            param.put("detetion_id", detectId);
            jsonObject.put("_head", HttpUtils.getBodyHeader(AtmUrlConstant.INTERFACE_EVALUATE_INFO));
            jsonObject.put("_param", param);
        }catch(Exception e){
            e.printStackTrace();
        }

        HttpHelper.obtain().post(
                AtmUrlConstant.GET_EVALUATE_RESULT,
                jsonObject.toString(),
                HttpUtils.getHttpHeader(jsonObject.toString()),
                new HttpCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jobject = new JSONObject(result);
                            JSONObject dataObject = jobject.optJSONObject("_data");
                            if (dataObject == null) return;
                            String _ret = dataObject.optString("_ret", "");
                            if (!"0".equalsIgnoreCase(_ret)) return;
                            JSONObject dataInfo = dataObject.optJSONObject("dataInfo");
                            if (dataInfo == null) return;
                            // 获取完,保存起来,方便以后刷新
                            SPUtils.setParam(context, AtmUrlConstant.SP_PRODUCT_PRICE_RESULT, dataInfo.toString());
                            refreshViewData(dataInfo, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        DebugLog.e("getDetectPrice onFailure, error: " + errMsg);
                    }
                }
        );
    }


    /**
     * Goes through the loader configured in AtmApplication, and the address through HostSetting.
     * Only a completed load replaces the icon, so a failure or cancellation keeps the previous
     * image.
     */
    private void loadProductIcon(String icon){
        ImageLoader.getInstance().loadImage(HostSetting.url(icon), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap loadedImage) {
                ivProductIcon.setImageBitmap(loadedImage);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }

    /**
     * Missing keys become empty strings. Example: with isEvaluate true and
     * {"price":"1200","downprice":"1100","avgprice":"1300"}, it shows ¥1200 with the result label,
     * the average text with {0} replaced by 1300, and the next-month text with {0} replaced by
     * 1100.
     */
    private void refreshViewData(JSONObject dataInfo, final boolean isEvaluate){
        //这里我们不显示,最小值了,也不显示, 测量次数
        String price = dataInfo.optString("maxprice", "");
        String downPrice = "";
        if(isEvaluate){
            price = dataInfo.optString("price", "");
            downPrice = dataInfo.optString("downprice", "");
        }
        final String avgprice = dataInfo.optString("avgprice", "");
        final String picurl = dataInfo.optString("picurl", "");
        // Java only lets the Runnable capture effectively final locals, and price and downPrice
        // are reassigned above, so final copies are taken.
        final String showPrice = price;
        final String showDownPrice = downPrice;
        // Posted through a view so the text updates run on the main thread, whichever thread
        // called refreshViewData from an HTTP callback.
        ivProductIcon.post(new Runnable() {
            @Override
            public void run() {
                tvMaxPrice.setText("¥" + showPrice);
                String tempStr = context.getString(R.string.first_page_evaluate_price_avg).replace("{0}", avgprice);
                tvAvgPrice.setText(tempStr);
                if(isEvaluate){
                    tvMaxPricePrefix.setText(R.string.first_page_evaluate_price_result);
                }else{
                    tvMaxPricePrefix.setText(R.string.first_page_evaluate_price_max);
                }

                // An empty downprice, which every non-evaluation call gives, shows the generic tip
                // instead of a next-month price.
                if(TextUtils.isEmpty(showDownPrice)){
                    tvEvaluateNextMonth.setText(R.string.first_page_evaluate_price_tip);
                }else{
                    tempStr = context.getString(R.string.first_page_evaluate_next_month).replace("{0}", showDownPrice);
                    tvEvaluateNextMonth.setText(tempStr);
                }
                // picurl is a path relative to GET_PICTURE_URL.
                loadProductIcon(AtmUrlConstant.GET_PICTURE_URL + picurl);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // 在可连接atm wifi中，同时onResume时调用
        if(AtmExternalAPI.getInstance().isWifiSSIDAtm(context) && isAutoSkipCheck){
            isAutoSkipCheck = false;//不能多跳一次呀
            go2Atm();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Read and written only by onResume and the receiver, both on the main thread. isFirstLauncher
     * stays true until the first connectivity broadcast is handled.
     */
    boolean isAutoSkipCheck = false;
    boolean isFirstLauncher = true;
    private class AtmWifiNetworkReceiver extends BroadcastReceiver {
        public AtmWifiNetworkReceiver(){
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Intents without an action are ignored.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            DebugLog.e("AtmWifiNetworkReceiver, action: " + action
                    + ", isAutoSkipCheck: " + isAutoSkipCheck
                    + ", isFirstLauncher: " + isFirstLauncher);
            // Only the first connectivity broadcast acts. On the ATM SSID it calls go2Atm at once;
            // with any other network or none, it arms isAutoSkipCheck for onResume. Later
            // broadcasts never arm the flag and never jump.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equalsIgnoreCase(action)) {
                ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mActiveNetInfo = cm.getActiveNetworkInfo();
                if (mActiveNetInfo != null && mActiveNetInfo.isConnectedOrConnecting()) {
                    if(AtmExternalAPI.getInstance().isWifiSSIDAtm(context)){
                        DebugLog.e("onConnected, connect wifi atm ok");
                        if(isFirstLauncher){
                            isFirstLauncher = false;
                            // Cleared so onResume cannot open the ATM flow a second time after
                            // this direct jump.
                            isAutoSkipCheck = false;
                            go2Atm();
                        }
                    }else{
                        if(isFirstLauncher){
                            isAutoSkipCheck = true;
                        }
                        isFirstLauncher = false;
                    }
                }else{
                    if(isFirstLauncher){
                        isAutoSkipCheck = true;
                    }
                    isFirstLauncher = false;
                }
                DebugLog.e("after, isAutoSkipCheck: " + isAutoSkipCheck
                        + ", isFirstLauncher: " + isFirstLauncher);
            } else if ("msg_action_to_app_main_activity".equalsIgnoreCase(action)) {
                // 这里进行获取手机的价格信息了
                String detectId = SPUtils.getParamString(context, "record_detect_id", "");
                // An empty id means there is no detection to price, so no request is sent.
                if(!TextUtils.isEmpty(detectId)){
                    getDetectPrice(detectId);
                }
            } else if("msg_action_to_again_detect".equalsIgnoreCase(action)){
                // Re-entry happens only while still on the ATM SSID; otherwise this broadcast does
                // nothing.
                if(AtmExternalAPI.getInstance().isWifiSSIDAtm(context)){
                    go2Atm();
                }
            }
        }
    }
}
