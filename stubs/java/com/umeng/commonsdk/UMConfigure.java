// Stand-in for the Umeng common SDK's set-up (com.umeng.commonsdk.UMConfigure): analytics, plain
// stand-in; nothing is collected or sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final UMLog umDebugLog = new UMLog();

    public static void init(Context context, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void setEncryptEnabled(boolean enabled) {
    }

    /**
     * The SDK's debug log.
     */
    public static class UMLog {
        public void aq(String key, int level, String separator) {
        }
    }
}
