/*
 * Wraps one outgoing WebSocket connection. startClient builds a c instance for the URL with
 * Draft_17, sets host and port, then connects. Its callbacks keep isConnected in step with open
 * and close and forward those events and incoming text to the listener. sendMessage sends only
 * between onOpen and onClose.
 */
package com.talrelor.websocket;

import android.util.Log;

import com.talrelor.log;

import java.net.URI;

import org.a.a.c;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;

public class SocketClient {

    private c client = null;
    private SocketListener listener = null;
    /**
     * Written from the connection callbacks and read by sendMessage and isConnected(); it starts
     * false.
     */
    private boolean isConnected = false;

    public void setListener(SocketListener listener) {
        this.listener = listener;
    }



    public boolean isConnected() {
        return isConnected;
    }


    public void startClient(String url, String host, int port) {
        try
        {
            client = new c(new URI(url), new Draft_17()) {
                @Override
                public void onOpen(ServerHandshake serverHandshake) {
                    isConnected = true;
                    // The listener may be unset or set later; events that arrive while it is null
                    // are dropped.
                    if(listener!=null)
                    {
                        listener.onConnected(serverHandshake.getHttpStatusMessage());
                    }
                }

                @Override
                public void onMessage(String message) {
                    if(listener!=null)
                    {
                        listener.onMessage(message);
                    }
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    isConnected = false;
                    if(listener!=null)
                    {
                        listener.onDisConnected(reason);
                    }
                }

                @Override
                public void onError(Exception ex) {
                    // Errors are only logged and leave isConnected unchanged; only onClose clears
                    // it.
                    log.e("onError : "+ex.toString());
                }
            };
            client.setServer_host(host);
            client.setServer_port(port);
            client.connect();
        }
        catch (Exception ex)
        {
            log.e(ex.toString());
        }
    }


    public void sendMessage(String msg) {

        // Messages sent before connecting or after closing are dropped, not queued.
        if (client==null) return;
        if (isConnected) {
            Log.i("onMessage",msg);
            client.send(msg);
        }

    }

}
