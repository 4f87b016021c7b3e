/*
 * Returns the total size of the file system holding path, in KiB (block count times block size,
 * shifted right by 10), on API levels above 17; older levels get 0.
 */
package com.tordario.atm.utils;

import android.os.Build;
import android.os.StatFs;

public class API18 {
    public static int getPathSize(String path) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            final StatFs stat = new StatFs(path);
            long size = stat.getBlockCountLong() * stat.getBlockSizeLong();
            return (int) (size >> 10);
        } else {
            return 0;
        }
    }
}
