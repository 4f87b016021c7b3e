package com.talrelor;

import android.app.Application;

/**
 * The application the SDK runs in, taken from the running process (ActivityThread), so it needs
 * no setup call.
 */
public class AppManager {
    private static Application app;

    public static Application getApp() {
        if (app == null) {
            try {
                app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                log.e(e.toString());
            }
        }
        return app;
    }
}
