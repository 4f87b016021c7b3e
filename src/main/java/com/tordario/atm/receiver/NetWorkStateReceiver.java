package com.tordario.atm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells its listener, on each connectivity broadcast, whether a network is connected.
 */
public class NetWorkStateReceiver extends BroadcastReceiver {
    private final NetWorkStateChange netWorkStateChange;

    public NetWorkStateReceiver(NetWorkStateChange netWorkStateChange) {
        this.netWorkStateChange = netWorkStateChange;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            netWorkStateChange.onConnected();
        } else {
            netWorkStateChange.onDisConnected();
        }
    }

    public interface NetWorkStateChange {
        void onConnected();

        void onDisConnected();
    }
}
