package com.utils.device;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Brand, model, processor name and IMEI of the device.
 */
public class DeviceIdentity {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * The processor name from /proc/cpuinfo ("Processor" on ARM, "model name" on x86 and newer
     * ARM kernels); Build.HARDWARE when the file names none.
     */
    public static String getCpuInfo() {
        try {
            BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith("Processor") || line.startsWith("model name")) {
                        String name = line.substring(line.indexOf(':') + 1).trim();
                        if (name.length() > 0) {
                            return name;
                        }
                    }
                }
            } finally {
                reader.close();
            }
        } catch (Exception e) {
        }
        return Build.HARDWARE;
    }

    /**
     * The IMEI (device id) of the phone, "" without a phone or without READ_PHONE_STATE.
     */
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }
}
