// Stand-in for the recycling kiosk, a server that commands other machines: a plain stand-in. In the
// ATM flow it starts an MQTT broker on this machine (Moquette, served by Maven Central) that lets in
// the kiosk and the phones registered with the AtmBackend stand-in, sends the phone the kiosk's
// events on the phone's topic and records every reply the phone publishes on the kiosk's topic. In
// the standalone flow it is a WebSocket server on this machine's port 9999 (Java-WebSocket 1.3.0),
// which MessageService reaches through the setting, and sends the same events to the phone and
// records what it sends back. Either way it records a detection id and its price with the backend.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.PermitAllAuthorizatorPolicy;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ClientHandshake;

import org.a.f.b;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

public class Kiosk {
    /** The port the app's MqttUtil connects to. */
    public static final int BROKER_PORT = 1883;
    /** The port the app's MessageService connects to. */
    public static final int SOCKET_PORT = 9999;

    private final AtmBackend backend;
    private final Server broker = new Server();
    private MqttClient client;
    private b socket;
    private final List<String> messages = Collections.synchronizedList(new ArrayList<>());

    /** The kiosk of the ATM flow, over MQTT. */
    public Kiosk(AtmBackend backend) throws Exception {
        this(backend, false);
    }

    /** With overWebSocket, the kiosk of the standalone flow, over WebSocket. */
    public Kiosk(AtmBackend backend, boolean overWebSocket) throws Exception {
        this.backend = backend;
        if (overWebSocket) {
            socket = new b(new InetSocketAddress("127.0.0.1", SOCKET_PORT), Collections.singletonList(new Draft_17())) {
                @Override
                public void onOpen(WebSocket conn, ClientHandshake handshake) {
                }

                @Override
                public void onClose(WebSocket conn, int code, String reason, boolean remote) {
                }

                @Override
                public void onMessage(WebSocket conn, String message) {
                    messages.add(message);
                }

                @Override
                public void onError(WebSocket conn, Exception ex) {
                }
            };
            socket.start();
            return;
        }
        String secret = UUID.randomUUID().toString();
        Properties props = new Properties();
        props.setProperty("host", "127.0.0.1");
        props.setProperty("port", String.valueOf(BROKER_PORT));
        props.setProperty("websocket_port", "disabled");
        props.setProperty("persistence_enabled", "false");
        props.setProperty("allow_anonymous", "false");
        broker.startServer(new MemoryConfig(props), null, null,
                (clientId, user, password) -> password != null && (AtmBackend.MACHINE.equals(user)
                        ? secret.equals(new String(password, StandardCharsets.UTF_8))
                        : backend.checkSecret(user, new String(password, StandardCharsets.UTF_8))),
                new PermitAllAuthorizatorPolicy());
        client = new MqttClient("tcp://127.0.0.1:" + BROKER_PORT, AtmBackend.MACHINE, new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(AtmBackend.MACHINE);
        options.setPassword(secret.toCharArray());
        client.connect(options);
        client.subscribe("atm/" + AtmBackend.MACHINE, 1,
                (topic, message) -> messages.add(new String(message.getPayload(), StandardCharsets.UTF_8)));
    }

    /**
     * Sends the phone an event, answered under the callback "cb_" + event; over WebSocket, once
     * the phone has connected (up to 10 s).
     */
    public void send(String event, JsonElement data) throws Exception {
        JsonObject message = new JsonObject();
        message.addProperty("event", event);
        message.addProperty("callback", "cb_" + event);
        if (data != null) {
            message.add("data", data);
        }
        if (socket == null) {
            client.publish("atm/" + backend.phoneDeviceNum(), message.toString().getBytes(StandardCharsets.UTF_8), 1, false);
            return;
        }
        for (int i = 0; i < 500 && socket.connections().isEmpty(); i++) {
            Thread.sleep(20);
        }
        synchronized (socket.connections()) {
            for (WebSocket phone : socket.connections()) {
                phone.send(message.toString());
            }
        }
    }

    public void send(String event) throws Exception {
        send(event, null);
    }

    /** The last message the phone sent under that event name, or null. */
    public JsonObject message(String event) {
        JsonObject found = null;
        for (String m : messages()) {
            JsonElement e = JsonParser.parseString(m);
            JsonElement name = e.isJsonObject() ? e.getAsJsonObject().get("event") : null;
            if (name != null && event.equals(name.getAsString())) {
                found = e.getAsJsonObject();
            }
        }
        return found;
    }

    /** The phone's answer to the event sent last under its callback, or null. */
    public JsonObject reply(String event) {
        return message("cb_" + event);
    }

    /** Every message the phone sent, in order. */
    public List<String> messages() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }

    /** Forgets the messages so far. */
    public void clear() {
        messages.clear();
    }

    /** Records the detection's price with the backend and tells the phone its id. */
    public void recordDetection(String detectionId, String brand, String model, String price, String downprice) throws Exception {
        backend.record(detectionId, brand, model, price, downprice);
        JsonObject data = new JsonObject();
        data.addProperty("info", detectionId);
        send("record_detetionId", data);
    }

    public void stop() {
        if (socket != null) {
            try {
                socket.stop();
            } catch (Exception ignored) {
            }
            return;
        }
        try {
            client.disconnect();
            client.close();
        } catch (Exception ignored) {
        }
        broker.stopServer();
    }
}
