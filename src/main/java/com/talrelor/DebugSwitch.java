/*
 * Holds one process-wide static flag, which stays false until some caller sets it.
 */
package com.talrelor;

public class DebugSwitch {
    /**
     * DEBUG模式的标识
     */
    public static boolean DEBUG;
}
