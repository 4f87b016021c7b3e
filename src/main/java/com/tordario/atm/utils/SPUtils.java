package com.tordario.atm.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ATM flow's preferences, one file for the whole app: the MQTT identity, the stored callback,
 * the detection id and the cached price.
 */
public class SPUtils {
    private static final String FILE_NAME = "atm_sp";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the value's text; a null value removes the key.
     */
    public static void setParam(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static String getParamString(Context context, String key, String defaultValue) {
        return sp(context).getString(key, defaultValue);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
