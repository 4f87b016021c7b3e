package com.talrelor.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.java_websocket.client.WebSocketClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job C1: SocketClient and SocketServer exchange messages on this machine (the server hands what
 * it receives through the native tools library).
 */
@RunWith(RobolectricTestRunner.class)
public class SocketTest {

    private static class Events implements SocketListener {
        final BlockingQueue<String> connected = new LinkedBlockingQueue<>();
        final BlockingQueue<String> messages = new LinkedBlockingQueue<>();
        final BlockingQueue<String> closed = new LinkedBlockingQueue<>();

        public void onMessage(String message) {
            messages.add(message);
        }

        public void onConnected(String data) {
            connected.add(data);
        }

        public void onDisConnected(String data) {
            closed.add(String.valueOf(data));
        }
    }

    @Test
    public void clientAndServerExchangeMessages() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        SocketServer server = new SocketServer();
        Events serverEvents = new Events();
        server.setListener(serverEvents);
        server.startServer(port);

        SocketClient client = new SocketClient();
        Events clientEvents = new Events();
        client.setListener(clientEvents);
        try {
            // the server binds on its own thread: a refused client tries again
            String opened = null;
            for (int i = 0; i < 10 && opened == null; i++) {
                client.startClient("ws://127.0.0.1:" + port, "127.0.0.1", port);
                opened = clientEvents.connected.poll(1, TimeUnit.SECONDS);
            }
            assertEquals("Switching Protocols", opened);
            assertEquals("", serverEvents.connected.poll(5, TimeUnit.SECONDS));

            client.sendMessage("{\"event\":\"testStart\"}");
            assertEquals("{\"event\":\"testStart\"}", serverEvents.messages.poll(5, TimeUnit.SECONDS));
            server.sendMessage("{\"event\":\"show_nextStep\"}");
            assertEquals("{\"event\":\"show_nextStep\"}", clientEvents.messages.poll(5, TimeUnit.SECONDS));

            // A newer peer stays reachable when the older one closes.
            SocketClient newer = new SocketClient();
            Events newerEvents = new Events();
            newer.setListener(newerEvents);
            newer.startClient("ws://127.0.0.1:" + port, "127.0.0.1", port);
            assertEquals("", serverEvents.connected.poll(5, TimeUnit.SECONDS));
            Field first = SocketClient.class.getDeclaredField("client");
            first.setAccessible(true);
            ((WebSocketClient) first.get(client)).close();
            assertNotNull(serverEvents.closed.poll(5, TimeUnit.SECONDS));
            server.sendMessage("{\"event\":\"show_testStop\"}");
            assertEquals("{\"event\":\"show_testStop\"}", newerEvents.messages.poll(5, TimeUnit.SECONDS));
        } finally {
            server.stopServer();
        }
    }
}
