package com.tordario.atm.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.utils.device.CpuUtil;
import com.utils.device.DeviceIdentity;

public class Utils {
    /**
     * 0 when there is no connected network, 4 on Wi-Fi, 1 on any other network.
     */
    public static int getNetWorkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 4 : 1;
    }

    /**
     * The phone's IMEI, or "" when it can't be read.
     */
    public static String getIMEI(Context context) {
        return DeviceIdentity.getImei(context);
    }

    /**
     * A stable id of this device: the MD5 of its Android id and build fingerprint, in hex.
     */
    @SuppressLint("HardwareIds")
    public static String getMD5UniqueID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return CpuUtil.hash(androidId + Build.FINGERPRINT);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Whether the device has the given PackageManager feature.
     */
    public static boolean isSupport(Context context, String feature) {
        return context.getPackageManager().hasSystemFeature(feature);
    }
}
