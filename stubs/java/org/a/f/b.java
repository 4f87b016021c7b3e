// Stand-in for the WebSocket server of Java-WebSocket (obfuscated name org.a.f.b): the
// org.java_websocket.server.WebSocketServer of org.java-websocket:Java-WebSocket:1.3.0 with a stop
// that ends.
package org.a.f;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.channels.Selector;
import java.util.ArrayList;
import java.util.List;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.server.WebSocketServer;

public abstract class b extends WebSocketServer {

    public b(InetSocketAddress address, List<Draft> drafts) {
        super(address, drafts);
    }

    /**
     * Java-WebSocket 1.3.0's stop closes each connection while it holds the lock of the connection
     * list, which the selector thread takes while it closes a connection: the two can wait on each
     * other for good. So the connections are closed first, and stop finds none left. Its stop also
     * closes the server channel but not the selector it is registered with, which keeps the port
     * bound: the selector is closed last.
     */
    @Override
    public void stop() throws IOException, InterruptedException {
        List<WebSocket> open;
        synchronized (connections()) {
            open = new ArrayList<>(connections());
        }
        for (WebSocket conn : open) {
            conn.close(1001);
        }
        for (int i = 0; i < 100 && !connections().isEmpty(); i++) {
            Thread.sleep(20);
        }
        super.stop();
        try {
            Field selector = WebSocketServer.class.getDeclaredField("selector");
            selector.setAccessible(true);
            if (selector.get(this) != null) {
                ((Selector) selector.get(this)).close();
            }
        } catch (ReflectiveOperationException ignored) {
        }
    }
}
