/*
 * Single no-argument callback that signals a settings step has finished.
 */
package com.tordario.atm.listener;

public interface SettingListener {
    void onSettingFinish();
}
