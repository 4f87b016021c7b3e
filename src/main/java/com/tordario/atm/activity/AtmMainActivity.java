/*
 * The ATM flow's main screen. It shows one panel per step of the kiosk: the connection, placing the
 * phone, removing its accessories, the QR code, clearing the lock-screen password, deleting the
 * cloud account and the next step. The services switch panels with the broadcasts registered in
 * initData; the buttons and skips send their states to the kiosk, and ACTION_GOTO_APP leaves the
 * flow for the check's finish screen. Started again while on top, it is reused (singleTop).
 */
package com.tordario.atm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.talrelor.recycle.RecycleAPI;
import com.tordario.atm.R;
import com.tordario.atm.api.AtmExternalAPI;
import com.tordario.atm.api.BaseOptions;
import com.tordario.atm.base.BaseCompatActivity;
import com.tordario.atm.model.AppModel;
import com.tordario.atm.utils.AtmUtils;
import com.tordario.atm.utils.DebugLog;
import com.tordario.atm.utils.IntentUtils;

public class AtmMainActivity extends BaseCompatActivity implements View.OnClickListener {
    TextView tvSkip;
    TextView tvRemoveRarity;
    TextView tvSkipCloud;
    TextView tvSkipPwd;
    Button btnSettingCloud;
    Button btnSetting;
    LinearLayout lyRemoveRarity;
    LinearLayout lyDelPwd;
    LinearLayout layoutReqFingerprint;
    ImageView ivZeroWaste;
    ImageView imgQRCode;
    ImageView ivSuccessConnect;
    Button btnSettingPwd;
    Button btnOpenDoor;
    LinearLayout lyDelCloud;
    LinearLayout lyPlacePhone;
    RelativeLayout rlyConnectOk;
    TextView tvSuccess;
    TextView tvSuccessNext;

    private MessageReceiver messageReceiver;
    private Toast toast;
    /**
     * The failure count the last fingerprint identification ended with; a retry goes on from it.
     */
    private int fingerprintTimes = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_atm_main;
    }

    @Override
    protected void initView() {
        for (View v : new View[]{btnOpenDoor, tvSkip, btnSettingPwd, tvSkipPwd, btnSettingCloud, tvSkipCloud, btnSetting}) {
            v.setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tordario.atm.ACTION_CONNECT_MQTT_SUCCESS");
        filter.addAction("com.tordario.atm.ACTION_CONNECT_MQTT_FAILED");
        filter.addAction("com.tordario.atm.ACTION_GOTO_PUSH_PHONE");
        filter.addAction("com.tordario.atm.ACTION.AGAIN_DETECT");
        filter.addAction("com.tordario.atm.ACTION_GOTO_REMOVE_OTHER");
        filter.addAction("com.tordario.atm.ACTION_SHOW_QR_CODE");
        filter.addAction("com.tordario.atm.ACTION_GOTO_CLEAN_PWD");
        filter.addAction("com.tordario.atm.ACTION_SHOW_DEL_ACCOUNT");
        filter.addAction("com.tordario.atm.ACTION_SHOW_NEXT_STEP");
        filter.addAction("com.tordario.atm.ACTION_GOTO_APP");
        filter.addAction("com.tordario.atm.ACTION_REMOVE_TOAST");
        filter.addAction("com.tordario.atm.ACTION_CHECK_FINGERPRINT_FINISH");
        messageReceiver = new MessageReceiver();
        IntentUtils.registerAppReceiver(this, messageReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        if (messageReceiver != null) {
            unregisterReceiver(messageReceiver);
        }
        super.onDestroy();
    }

    /**
     * Shows the one panel given and hides the others.
     */
    private void show(View panel) {
        for (View v : new View[]{rlyConnectOk, lyPlacePhone, imgQRCode, lyRemoveRarity, lyDelPwd, layoutReqFingerprint, lyDelCloud}) {
            v.setVisibility(v == panel ? View.VISIBLE : View.GONE);
        }
    }

    private void showConnect(int textId, boolean ok, boolean next) {
        show(rlyConnectOk);
        tvSuccess.setText(textId);
        ivSuccessConnect.setVisibility(ok ? View.VISIBLE : View.GONE);
        tvSuccessNext.setVisibility(next ? View.VISIBLE : View.GONE);
    }

    private void sendResult(String event, String result) {
        AppModel model = new AppModel();
        model.setResult(result);
        AtmUtils.sendStateNewDefault(this, event, model);
    }

    /**
     * The QR code of the text the kiosk sent, as its data's qrcode or as the data itself.
     */
    private void showQRCode(String data) {
        String text = data;
        try {
            AppModel model = new Gson().fromJson(data, AppModel.class);
            if (model != null && model.getQrcode() != null) {
                text = model.getQrcode();
            }
        } catch (Exception ignored) {
        }
        try {
            int size = 400;
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            imgQRCode.setImageBitmap(bitmap);
            show(imgQRCode);
        } catch (Exception e) {
            DebugLog.e("showQRCode", e.toString());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btnOpenDoor) {
            sendResult("state_cleanAccessories", "OPEN_DOOR");
            showConnect(R.string.connect_success, true, true);
        } else if (v == tvSkip) {
            sendResult("state_cleanAccessories", "SKIP");
            showConnect(R.string.connect_success, true, true);
        } else if (v == btnSettingPwd) {
            startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
        } else if (v == tvSkipPwd) {
            sendResult("state_cleanPassword", "SKIP");
            showConnect(R.string.connect_success, true, true);
        } else if (v == btnSettingCloud) {
            AtmUtils.startCloudCheck(this);
        } else if (v == tvSkipCloud) {
            // As CheckCloudActivity's skip: the cloud is not wanted but counts as checked.
            BaseOptions.getInstance().setGotoCloud(false);
            RecycleAPI.getInstance().setSmartCheckResult("cloud", "no");
            BaseOptions.getInstance().setCloudChecked(true);
            sendResult("state_cleanCloud", "SKIP");
            showConnect(R.string.connect_success, true, true);
        } else if (v == btnSetting) {
            IntentUtils.startFingerprintIdentify(this, fingerprintTimes);
        }
    }

    private class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            DebugLog.i("AtmMainActivity", action);
            switch (action) {
                case "com.tordario.atm.ACTION_CONNECT_MQTT_SUCCESS":
                    showConnect(R.string.connect_success, true, true);
                    break;
                case "com.tordario.atm.ACTION_CONNECT_MQTT_FAILED":
                    showConnect(R.string.loading_connect_failed, false, false);
                    toast = Toast.makeText(AtmMainActivity.this, R.string.loading_connect_failed, Toast.LENGTH_LONG);
                    toast.show();
                    break;
                case "com.tordario.atm.ACTION_GOTO_PUSH_PHONE":
                    show(lyPlacePhone);
                    break;
                case "com.tordario.atm.ACTION.AGAIN_DETECT":
                    // As the finish screen's check again: the first page enters the ATM anew.
                    sendBroadcast(new Intent(AtmExternalAPI.MSG_ACTION_TO_AGAIN_DETECT));
                    IntentUtils.stopMqttService(AtmMainActivity.this);
                    finish();
                    break;
                case "com.tordario.atm.ACTION_GOTO_REMOVE_OTHER":
                    show(lyRemoveRarity);
                    break;
                case "com.tordario.atm.ACTION_SHOW_QR_CODE":
                    showQRCode(intent.getStringExtra("data"));
                    break;
                case "com.tordario.atm.ACTION_GOTO_CLEAN_PWD":
                    show(lyDelPwd);
                    break;
                case "com.tordario.atm.ACTION_SHOW_DEL_ACCOUNT":
                    show(lyDelCloud);
                    break;
                case "com.tordario.atm.ACTION_SHOW_NEXT_STEP":
                    showConnect(R.string.next_step, true, true);
                    break;
                case "com.tordario.atm.ACTION_GOTO_APP":
                    IntentUtils.gotoMainToFront(AtmMainActivity.this);
                    finish();
                    break;
                case "com.tordario.atm.ACTION_REMOVE_TOAST":
                    if (toast != null) {
                        toast.cancel();
                    }
                    break;
                case "com.tordario.atm.ACTION_CHECK_FINGERPRINT_FINISH":
                    // A stop before the result (times below 9) asks for the identification again.
                    boolean succeed = intent.getBooleanExtra("succeed", false);
                    fingerprintTimes = intent.getIntExtra("times", 0);
                    if (!succeed && fingerprintTimes < 9) {
                        show(layoutReqFingerprint);
                    } else {
                        sendResult("state_fingerprint", succeed ? "NORMAL" : "ABNORMALITY");
                        showConnect(R.string.connect_success, true, true);
                    }
                    break;
            }
        }
    }
}
