package com.common.runtime.support.error.trace.report;

import android.util.Log;

/**
 * Reports an exception the code caught and went on from: its stack trace goes to the log.
 */
public class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    public static void report(Exception e) {
        Log.w(TAG, Log.getStackTraceString(e));
    }
}
