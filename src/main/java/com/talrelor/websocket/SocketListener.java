/*
 * Receives text messages and connect and disconnect notices from SocketClient and SocketServer.
 */
package com.talrelor.websocket;

public interface SocketListener {
    void onMessage(String message);
    void onConnected(String data);
    void onDisConnected(String data);
}
