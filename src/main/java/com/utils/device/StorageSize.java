package com.utils.device;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

/**
 * Total sizes of storage volumes, all in kB.
 */
public class StorageSize {

    /**
     * Total size in kB of the volume that holds the path.
     */
    public static long getTotalKb(String path) {
        StatFs stat = new StatFs(path);
        return stat.getBlockCountLong() * stat.getBlockSizeLong() / 1024L;
    }

    public static long getPathSize(String path) {
        return getTotalKb(path);
    }

    /**
     * Size in kB of the built-in shared storage (the internal "SD card" of older phones): the
     * primary external storage when it is mounted and cannot be removed, else 0.
     */
    public static long getInternalSize(Context context) {
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    && !Environment.isExternalStorageRemovable()) {
                return getTotalKb(Environment.getExternalStorageDirectory().getAbsolutePath());
            }
        } catch (Exception e) {
        }
        return 0;
    }

    public static long getDeviceKb(Context context) {
        return getInternalSize(context);
    }
}
