// Stand-in for Java-WebSocket's connection (obfuscated name org.a.c_2): hands on to
// org.java_websocket.WebSocket (org.java-websocket:Java-WebSocket:1.3.0).
package org.a;

import org.java_websocket.WebSocket;

public class c_2 {
    private final WebSocket webSocket;

    public c_2(WebSocket webSocket) {
        this.webSocket = webSocket;
    }

    public void a(String text) {
        webSocket.send(text);
    }
}
