/*
 * Asks the backend for the newest version of the app and, when it is newer than the installed one,
 * offers it in a dialog whose update button opens the download address. The view given is the one
 * the dialog is shown from once it is attached.
 */
package com.tordario.atm.app.upgrade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tordario.atm.HttpProcessor.HttpCallback;
import com.tordario.atm.HttpProcessor.HttpHelper;
import com.tordario.atm.HttpProcessor.HttpUtils;
import com.tordario.atm.app.AtmUrlConstant;
import com.tordario.atm.app.R;
import com.tordario.atm.utils.DebugLog;
import com.tordario.atm.view.AlertDialog;

import org.json.JSONObject;

public class UpdateManager {
    private static final String INTERFACE_CHECK_UPDATE = "checkUpdateAndroid";

    public static void checkUpdate(final Activity activity, final View view) {
        final int versionCode;
        JSONObject body = new JSONObject();
        try {
            versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            JSONObject param = new JSONObject();
            param.put("packageName", activity.getPackageName());
            param.put("versionCode", versionCode);
            body.put("_head", HttpUtils.getBodyHeader(INTERFACE_CHECK_UPDATE));
            body.put("_param", param);
        } catch (Exception e) {
            DebugLog.e("checkUpdate", e.toString());
            return;
        }
        HttpHelper.obtain().post(AtmUrlConstant.GET_APP_UPGRADE_URL, body.toString(),
                HttpUtils.getHttpHeader(body.toString()), new HttpCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject data = new JSONObject(result).optJSONObject("_data");
                            if (data == null || !"0".equals(data.optString("_ret"))) {
                                return;
                            }
                            JSONObject info = data.optJSONObject("dataInfo");
                            if (info != null && info.optInt("versionCode") > versionCode) {
                                offer(activity, view, info);
                            }
                        } catch (Exception e) {
                            DebugLog.e("checkUpdate", e.toString());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        DebugLog.e("checkUpdate", msg);
                    }
                });
    }

    private static void offer(final Activity activity, View view, JSONObject info) {
        if (activity.isFinishing()) {
            return;
        }
        final String url = info.optString("url");
        final AlertDialog dialog = new AlertDialog(activity).builder()
                .setTitle(activity.getString(R.string.update_title, info.optString("versionName")))
                .setMsg(info.optString("desc"));
        dialog.setNegativeButton(activity.getString(R.string.cancel), v -> dialog.dismiss())
                .setPositiveButton(activity.getString(R.string.update_now), v -> {
                    dialog.dismiss();
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                });
        view.post(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        });
    }
}
