// Stand-in for the Umeng common SDK's log (com.umeng.commonsdk.statistics.common.MLog): analytics,
// plain stand-in.
package com.umeng.commonsdk.statistics.common;

public class MLog {
    public static void e(String message) {
    }
}
