// Stand-in for Java-WebSocket's client handshake (obfuscated name org.a.e.a): holds an
// org.java_websocket.handshake.ClientHandshake (org.java-websocket:Java-WebSocket:1.3.0).
package org.a.e;

import org.java_websocket.handshake.ClientHandshake;

public class a {
    private final ClientHandshake handshake;

    public a(ClientHandshake handshake) {
        this.handshake = handshake;
    }
}
