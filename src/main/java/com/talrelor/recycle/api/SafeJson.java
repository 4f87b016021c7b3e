package com.talrelor.recycle.api;

import org.json.JSONObject;

/**
 * Reads one value of a JSON object without throwing: a missing key, a JSON null or a value of
 * another type gives null (strings), 0 (numbers) or the given default (booleans).
 */
public class SafeJson {

    public static String getString(JSONObject obj, String key) {
        try {
            return obj.isNull(key) ? null : obj.getString(key);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getInt(JSONObject obj, String key) {
        try {
            return obj.getInt(key);
        } catch (Exception e) {
            return 0;
        }
    }

    public static long getLong(JSONObject obj, String key) {
        try {
            return obj.getLong(key);
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean getBoolean(JSONObject obj, String key, boolean defaultValue) {
        try {
            return obj.getBoolean(key);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
