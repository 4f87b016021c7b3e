/*
 * Callbacks for a device admin receive event and for enabling and disabling.
 */
package com.tordario.atm.listener;

public interface DeviceAdminListener {
    void onReceive();

    void onEnable();

    void onDisable();
}
