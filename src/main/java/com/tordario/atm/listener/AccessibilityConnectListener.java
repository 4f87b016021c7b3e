/*
 * Callback pair for an accessibility connection being made and being interrupted.
 */
package com.tordario.atm.listener;

public interface AccessibilityConnectListener {
    /**
     * 辅助功能连接
     */
    public void onConnected();
    /**
     * 辅助功能断开连接
     */
    public void onInterrupt();
}
