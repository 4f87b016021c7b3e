package com.tordario.atm.utils;

import android.app.Activity;
import android.os.Build;

public class NotchInScreenUtils {
    /**
     * A screen with a notch (a display cutout) keeps its status bar shown.
     */
    public static boolean isShowStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return activity.getWindowManager().getDefaultDisplay().getCutout() != null;
        }
        return false;
    }
}
