package com.tordario.atm.utils;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception of any thread, then hands it on to the handler that was in place.
 */
public class ATMCrashHandler implements Thread.UncaughtExceptionHandler {
    private static final ATMCrashHandler INSTANCE = new ATMCrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static ATMCrashHandler instance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        DebugLog.e("ATMCrashHandler", thread.getName() + ": " + Log.getStackTraceString(ex));
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
