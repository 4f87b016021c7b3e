/*
 * Listens on a port for WebSocket peers using Draft_17 and keeps only the most recent connection,
 * which sendMessage writes to. Open, close and incoming messages go to the listener, and each
 * message is passed through jnilib.getString64 first. isConnected is set on open, cleared when the
 * current peer closes or on any error, and gates sending. Until startServer runs, sendMessage and
 * stopServer have nothing to act on.
 */
package com.talrelor.websocket;

import com.talrelor.log;
import com.utils.libs.jnilib;

import java.net.InetSocketAddress;
import java.util.ArrayList;

import org.a.f.b;
import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ClientHandshake;

public class SocketServer {

    private b server = null;
    private boolean isConnected = false;
    /**
     * Replaced by each newly opened connection and by whichever connection last sent a message, so
     * replies go to the latest sender.
     */
    private WebSocket webSocket = null;
    private SocketListener listener=null;

    public void setListener(SocketListener listener) {
        this.listener = listener;
    }

    public void startServer(int port) {
        try
        {
            ArrayList drafts = new ArrayList<>();
            drafts.add(new Draft_17());
            server = new b(new InetSocketAddress(port),drafts) {
                @Override
                public void onOpen(WebSocket conn, ClientHandshake handshake) {
                    webSocket = conn;
                    isConnected = true;
                    if(listener!=null)
                    {
                        listener.onConnected("");
                    }
                }

                @Override
                public void onClose(WebSocket conn, int code, String reason, boolean remote) {
                    // Only the current peer closing clears the flag; an older one leaves it.
                    if (conn == webSocket) isConnected = false;
                    if(listener!=null)
                    {
                        listener.onDisConnected(reason);
                    }
                }

                @Override
                public void onMessage(WebSocket conn, String message) {
                    webSocket = conn;
                    if(listener!=null)
                    {
                        listener.onMessage(jnilib.getString64(message));
                    }
                }

                @Override
                public void onError(WebSocket conn, Exception ex) {
                    // An error on any connection blocks sending until a new connection opens.
                    isConnected = false;
                }
            };
            server.start();
        }
        catch (Exception ex)
        {
            log.e(ex.toString());
        }
    }

    public void stopServer(){
        try
        {
            // If startServer was never called, server is null, and the resulting exception is
            // swallowed here.
            server.stop();
        }
        catch (Exception ex)
        {

        }
    }



    public void sendMessage(String msg) {

        if (server==null) return;
        if (isConnected) {
            webSocket.send(msg);
        }

    }


}
