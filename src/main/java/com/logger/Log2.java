package com.logger;

import android.util.Log;

/**
 * Warning-level log lines of the SDK's requests and answers.
 */
public class Log2 {
    private static final String TAG = "Log2";

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    /**
     * The label and the value (which may be null) make one line.
     */
    public static void warn(String label, String msg) {
        Log.w(TAG, label + msg);
    }
}
