// Stand-in for the Java side of the native "tools" library (obfuscated name com.utils.libtools.a):
// plain stand-in; it hands the settings on to com.utils.libs.jnilib and builds the device report
// with com.utils.libs.DeviceInfo.
package com.utils.libtools;

import android.app.Activity;

import com.utils.libs.DeviceInfo;
import com.utils.libs.jnilib;

public class a {
    private static final a instance = new a();
    private Activity activity;

    public static a a() {
        return instance;
    }

    /**
     * Keeps the activity and gives the library the app's native library dir.
     */
    public void a(Activity activity) {
        this.activity = activity;
        jnilib.InitPaths(activity.getApplicationInfo().nativeLibraryDir);
    }

    public void a(int check) {
        jnilib.setCheck(check);
    }

    public void a(int r, int g, int b) {
        jnilib.setColor(r, g, b);
    }

    /**
     * Builds the device report on a background thread and hands it back on the activity's UI
     * thread.
     */
    public void a(final b listener) {
        final Activity target = activity;
        new Thread() {
            @Override
            public void run() {
                final String json = DeviceInfo.buildInfoJson(target, false);
                target.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinish(json);
                    }
                });
            }
        }.start();
    }
}
