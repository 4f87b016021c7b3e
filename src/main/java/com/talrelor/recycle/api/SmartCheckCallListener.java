package com.talrelor.recycle.api;

/**
 * The dial check asks its host to place the call and to name the default dialer's package.
 */
public interface SmartCheckCallListener {
    void onCall();

    String onDefaultDialer();
}
