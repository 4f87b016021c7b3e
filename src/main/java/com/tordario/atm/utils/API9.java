/*
 * Returns the total size, in KiB, of a file system. Above API 17 it delegates to API18 with the
 * given path; older levels ignore path and measure the data directory instead.
 */
package com.tordario.atm.utils;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

public class API9 {
    public static int getPathSize(String path) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return API18.getPathSize(path);
        } else {
            final StatFs stat = new StatFs(Environment.getDataDirectory().getAbsolutePath());
            long size = (long) stat.getBlockCount() * (long) stat.getBlockSize();
            return (int) (size >> 10);
        }
    }
}
