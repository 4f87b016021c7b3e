package com.tordario.atm.utils;

import android.app.Service;

import com.talrelor.http.HostSetting;
import com.tordario.atm.listener.MessageListener;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * The phone's MQTT link to the kiosk. It logs in with the identity registerDevice gave
 * (mqtt_device_name / mqtt_device_secret), listens on the topic of its ATM device name
 * (mqtt_atm_device_name) and publishes to the topic of the kiosk (mqtt_target_device).
 */
public class MqttUtil {
    private static final String BROKER_HOST = "mqtt.vendor.example";
    private static final int BROKER_PORT = 1883;
    private static final String TOPIC_PREFIX = "atm/";

    private MqttClient client;
    private MessageListener messageListener;
    private String publishTopic;

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    /**
     * Connects and subscribes before it returns, then tells the listener; throws when either fails.
     */
    public void init(Service service) throws MqttException {
        String deviceName = SPUtils.getParamString(service, "mqtt_device_name", "");
        String secret = SPUtils.getParamString(service, "mqtt_device_secret", "");
        publishTopic = TOPIC_PREFIX + SPUtils.getParamString(service, "mqtt_target_device", "");
        String subscribeTopic = TOPIC_PREFIX + SPUtils.getParamString(service, "mqtt_atm_device_name", "");

        String broker = "tcp://" + HostSetting.host(BROKER_HOST) + ":" + BROKER_PORT;
        client = new MqttClient(broker, deviceName, new MemoryPersistence());
        client.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
                DebugLog.e("MqttUtil", "connectionLost: " + cause);
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                if (messageListener != null) {
                    messageListener.onMessage(new String(message.getPayload()));
                }
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
            }
        });
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        options.setUserName(deviceName);
        options.setPassword(secret.toCharArray());
        options.setConnectionTimeout(10);
        client.connect(options);
        client.subscribe(subscribeTopic, 1);
        if (messageListener != null) {
            messageListener.onConnected();
        }
    }

    public void publish(String msg) {
        try {
            client.publish(publishTopic, msg.getBytes(), 1, false);
        } catch (Exception e) {
            DebugLog.e("MqttUtil", "publish: " + e);
        }
    }

    public void disconnect() {
        try {
            if (client != null && client.isConnected()) {
                client.disconnect();
            }
        } catch (Exception e) {
            DebugLog.e("MqttUtil", "disconnect: " + e);
        }
    }
}
