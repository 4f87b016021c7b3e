// Stand-in for Java-WebSocket's server handshake (obfuscated name org.a.e.h): hands on to
// org.java_websocket.handshake.ServerHandshake (org.java-websocket:Java-WebSocket:1.3.0).
package org.a.e;

import org.java_websocket.handshake.ServerHandshake;

public class h {
    private final ServerHandshake handshake;

    public h(ServerHandshake handshake) {
        this.handshake = handshake;
    }

    public String a() {
        return handshake.getHttpStatusMessage();
    }
}
