package com.tordario.atm.utils;

import android.app.Activity;
import android.view.WindowManager;

public class BrightnessUtil {
    /**
     * Sets this window's brightness, 0 to 255.
     */
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = brightness / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
