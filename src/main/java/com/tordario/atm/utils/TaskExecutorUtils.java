package com.tordario.atm.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work off the main thread on the shared ATMThreadPoolUtils pool, and delayed work on the
 * main thread.
 */
public class TaskExecutorUtils {
    private static final Handler uiHandler = new Handler(Looper.getMainLooper());

    private static ATMThreadPoolUtils pool() {
        return ATMThreadPoolUtils.getInstance(ATMThreadPoolUtils.Type.CachedThread, 4);
    }

    public static void executeTask(Runnable runnable) {
        pool().execute(runnable);
    }

    /**
     * Network work goes to the same pool; a cached pool never makes it wait behind other tasks.
     */
    public static void executeNetTask(Runnable runnable) {
        pool().execute(runnable);
    }

    public static void scheduleTaskOnUiThread(long delayMillis, Runnable runnable) {
        uiHandler.postDelayed(runnable, delayMillis);
    }
}
