/*
 * Single no-argument callback, onFinish, that signals a step has completed.
 */
package com.tordario.atm.listener;

public interface PermissionAppListener {
    void onFinish();
}
