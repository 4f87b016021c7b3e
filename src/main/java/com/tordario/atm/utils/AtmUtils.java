package com.tordario.atm.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorDescription;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.admin.DeviceAdminInfo;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.growingio.android.sdk.collection.GrowingIO;
import com.talrelor.AppManager;
import com.tordario.atm.api.BaseOptions;
import com.tordario.atm.listener.SettingListener;
import com.tordario.atm.model.AppModel;
import com.tordario.atm.model.AppState;
import com.tordario.atm.model.AppStateNew;
import com.tordario.atm.model.DeviceInfoModel;
import com.tordario.atm.service.MessageService;

import org.json.JSONObject;

import java.util.List;

/**
 * The ATM flow's device checks and the messages it sends to the kiosk. A message goes through
 * IntentUtils.sendMessage by the flow that runs: while MessageService runs (the standalone flow,
 * which LoadActivity starts) to it and its WebSocket, otherwise to MQTTService.
 */
public class AtmUtils {
    private static final String CALL_PACKAGE = "com.android.dialer";
    /**
     * The phone's system as the kiosk names it, or the maker's name until it does.
     */
    private static String systemType = "";

    public static void initApp() {
        systemType = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
    }

    public static void initSystemType(String sn) {
        if (!TextUtils.isEmpty(sn)) {
            systemType = sn;
        }
    }

    /**
     * The "sn" the kiosk's JSON data names, "" when it names none.
     */
    public static String decodeJsonData(String jsonContent) {
        try {
            return new JSONObject(jsonContent).optString("sn", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The automated steps run through the accessibility service (Android 4.3 and later) on a
     * system whose type is known.
     */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && !TextUtils.isEmpty(systemType);
    }

    /**
     * The automatic settings need the accessibility service, which the user turns on once.
     */
    public static boolean isNeedAutoSetting(Context context) {
        return isSupported() && !BaseOptions.getInstance().isAccessibility();
    }

    /**
     * Opens the accessibility settings; the service tells the SettingListener once it runs. With
     * the service already running, the listener is told at once.
     */
    public static void doAutoSetting(Context context) {
        SettingListener listener = BaseOptions.getInstance().getSettingListener();
        if (BaseOptions.getInstance().isAccessibility()) {
            if (listener != null) {
                listener.onSettingFinish();
            }
            return;
        }
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The phone has a fingerprint sensor with a finger enrolled.
     */
    public static boolean isCheckFingerprint() {
        try {
            FingerprintManager fm = (FingerprintManager) AppManager.getApp().getSystemService(Context.FINGERPRINT_SERVICE);
            return fm != null && fm.isHardwareDetected() && fm.hasEnrolledFingerprints();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The number of runtime permissions this app asks for and has not been granted: each is one
     * step in the permission screen.
     */
    public static int getPermissionAppStep() {
        Context context = AppManager.getApp();
        int steps = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                            && context.getPackageManager().getPermissionInfo(permission, 0).getProtection() == android.content.pm.PermissionInfo.PROTECTION_DANGEROUS) {
                        steps++;
                    }
                }
            }
        } catch (Exception e) {
            DebugLog.e("getPermissionAppStep", e.toString());
        }
        return steps;
    }

    public static String getDeviceUID() {
        return BaseOptions.getInstance().getAppUID();
    }

    /**
     * Opens this app's permission screen for the run with the given id.
     */
    public static void startPermissionApp(Context context, String uid) {
        DebugLog.i("startPermissionApp", uid);
        openAppSetting(context, context.getPackageName());
    }

    public static void openAppSetting(Context context, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", packageName, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The phone has a default dialer to place the test call with.
     */
    public static boolean checkDialer(Context context) {
        try {
            TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            return telecom != null && !TextUtils.isEmpty(telecom.getDefaultDialerPackage());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The dialer to call with when the phone has no default one.
     */
    public static String getCallPackage() {
        return CALL_PACKAGE;
    }

    /**
     * The lock screen asks for a PIN, pattern or password.
     */
    public static boolean checkPassword(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.isKeyguardSecure();
    }

    /**
     * An account is signed in on the phone.
     */
    public static boolean checkIsHaveCloud(Context context) {
        try {
            return AccountManager.get(context).getAccounts().length > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * An account is signed in whose type a system package registered: the maker's cloud.
     */
    public static boolean isRegisteredPackage(Context context) {
        try {
            AccountManager am = AccountManager.get(context);
            PackageManager pm = context.getPackageManager();
            for (Account account : am.getAccounts()) {
                for (AuthenticatorDescription d : am.getAuthenticatorTypes()) {
                    if (d.type.equals(account.type)) {
                        ApplicationInfo ai = pm.getApplicationInfo(d.packageName, 0);
                        if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            DebugLog.e("isRegisteredPackage", e.toString());
        }
        return false;
    }

    /**
     * Another app is an active device admin, so it can control the phone from afar.
     */
    public static boolean isRemoteControl(Context context) {
        return otherAdmin(context, -1);
    }

    /**
     * Another active device admin may lock the phone.
     */
    public static boolean isLockMyMobile(Context context) {
        return otherAdmin(context, DeviceAdminInfo.USES_POLICY_FORCE_LOCK);
    }

    private static boolean otherAdmin(Context context, int policy) {
        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        List<ComponentName> admins = dpm == null ? null : dpm.getActiveAdmins();
        if (admins == null) {
            return false;
        }
        for (ComponentName admin : admins) {
            if (!admin.getPackageName().equals(context.getPackageName())
                    && (policy < 0 || dpm.hasGrantedPolicy(admin, policy))) {
                return true;
            }
        }
        return false;
    }

    public static boolean checkSIM(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * Opens the account settings so the user can remove the cloud account.
     */
    public static void startCloudCheck(Activity activity) {
        BaseOptions.getInstance().setGotoCloud(true);
        Intent intent = new Intent(Settings.ACTION_SYNC_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static void setAgree(Context context) {
        SPUtils.setParam(context, "agree", "1");
    }

    /**
     * Records an analytics event with an optional value.
     */
    public static void setGrowingIOPoint(Context context, String key, String value) {
        try {
            JSONObject attrs = new JSONObject();
            if (value != null) {
                attrs.put("value", value);
            }
            GrowingIO.getInstance().track(key, attrs);
        } catch (Exception e) {
            DebugLog.e("setGrowingIOPoint", e.toString());
        }
    }

    /**
     * Sends the model under the given event; an empty name answers the kiosk under the callback it
     * asked with last (SP "call_back_event").
     */
    public static void sendStateNewDefault(Context context, String name, AppModel model) {
        send(context, new AppStateNew(eventName(context, name), model).toJsonString());
    }

    public static void sendDeviceStateNew(Context context, String callback, DeviceInfoModel model) {
        send(context, new AppStateNew(eventName(context, callback), model).toJsonString());
    }

    public static void sendStateMessage(Context context, int state) {
        AppState appState = new AppState();
        appState.setStateType(state);
        sendState(context, appState);
    }

    public static void sendState(Context context, AppState appState) {
        send(context, appState.toJsonString());
    }

    /**
     * Sends the device report as it is.
     */
    public static void sendDeviceInfo(Context context, String infoJson) {
        send(context, infoJson);
    }

    private static String eventName(Context context, String name) {
        return TextUtils.isEmpty(name) ? SPUtils.getParamString(context, "call_back_event", "") : name;
    }

    private static void send(Context context, String msg) {
        MessageService service = MessageService.getService();
        if (service != null) {
            IntentUtils.sendMessage(service, msg);
        } else {
            IntentUtils.sendMessage(context, msg);
        }
    }
}
