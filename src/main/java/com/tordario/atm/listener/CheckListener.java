/*
 * Callbacks fired when the cloud check and the phone call check complete.
 */
package com.tordario.atm.listener;

public interface CheckListener {
    /**
     * 对云
     */
    void onCloudChecked();

    /**
     * 拨打电话
     */
    void onCallChecked();
}
