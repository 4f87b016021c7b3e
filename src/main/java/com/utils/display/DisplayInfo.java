package com.utils.display;

import android.content.res.Resources;

/**
 * Screen height in pixels.
 */
public class DisplayInfo {

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
