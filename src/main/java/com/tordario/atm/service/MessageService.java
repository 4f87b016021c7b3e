/*
 * Sends queued text over a socket client and forwards what it receives. A start intent records the
 * running instance, starts a polling sender thread and connects, while message intents only append
 * to the queue. A dropped connection schedules a reconnect after three seconds, and incoming text
 * and connect events go to the static listener set through setMessageListener.
 */
package com.tordario.atm.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.tordario.atm.api.BaseOptions;
import com.tordario.atm.listener.MessageListener;
import com.tordario.atm.utils.TaskExecutorUtils;
import com.talrelor.websocket.SocketClient;
import com.talrelor.websocket.SocketListener;

import java.util.ArrayList;

/**
 * 信息服务
 */
public class MessageService extends Service {
    private static MessageService _service;
    private static MessageListener messageListener;
    private SocketClient client = null;
    private boolean bConnecting = false;
    private boolean stopSendMessage = false;
    private Thread messageThread = null;
    /**
     * Outgoing messages in arrival order; the sender thread takes from the front, while
     * onStartCommand adds at the back.
     */
    private ArrayList<String> msgList = new ArrayList<>();

    /**
     * The socket listener is set in the constructor, so it is in place before any connect call.
     */
    public MessageService(){
        client = new SocketClient();
        client.setListener(new SocketListener() {
            @Override
            public void onMessage(String s) {
                if (messageListener != null) {
                    messageListener.onMessage(s);
                }
            }

            @Override
            public void onConnected(String s) {
                // bConnecting is cleared on either outcome so that connect can run again.
                bConnecting = false;
                if (messageListener != null) {
                    messageListener.onConnected();
                }
            }

            @Override
            public void onDisConnected(String s) {
                bConnecting = false;
                reconnect();
            }
        });
    }

    /** The running service, null until it is started and after it is destroyed. */
    public static MessageService getService() {
        return _service;
    }

    public static void setMessageListener(MessageListener listener) {
        messageListener = listener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The stop flag is cleared before the alive check, so a thread still running after a stop
     * request simply continues instead of a second one starting.
     */
    private void startSendMessage() {
        stopSendMessage = false;
        if (messageThread != null && messageThread.isAlive()) {
            return;
        }
        messageThread = new Thread() {
            @Override
            public void run() {
                super.run();
                // An exception, including an interrupt during sleep or a send failure, ends the
                // thread silently.
                try {
                    while (!stopSendMessage) {
                        // Wakes every 100 ms and sends at most one queued message per wake, so a
                        // backlog of 20 messages takes about two seconds to drain.
                        sleep(100);

                        if (stopSendMessage) {
                            return;
                        }
                        if (msgList.size() > 0) {
                            String msg = msgList.get(0);
                            msgList.remove(0);
                            Log.i("onMessage", msg);
                            client.sendMessage(msg);
                        }
                    }
                } catch (Exception e) {
                }
            }
        };

        messageThread.start();
    }

    private void connect() {
        // Skips while an attempt is pending; if the client is already connected, the listener is
        // told again instead of reconnecting.
        if (bConnecting) {
            return;
        }

        if (client.isConnected()) {
            if (messageListener != null) {
                messageListener.onConnected();
            }
            return;
        }

        bConnecting = true;
        // Self-test mode connects to a local server on port 9999; otherwise the remote state
        // server on the same port.
        if (BaseOptions.getInstance().isSelfTest()) {
            client.startClient("ws://127.0.0.1:9999", "127.0.0.1", 9999);
        } else {
            client.startClient("ws://state.server.example:9999/state", "state.server.example", 9999);
        }
    }

    private void reconnect() {
        // Runs on the network task executor so the three-second wait does not block the caller.
        TaskExecutorUtils.executeNetTask(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                    connect();
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            String action = intent.getAction();
            if (action.equals("com.hll.testapp.service.action.START")) {
                _service = this;

                startSendMessage();
                connect();
            } else if (action.equals("com.hll.testapp.service.action.MESSAGE")) {
                String msg = intent.getStringExtra("com.hll.testapp.service.action.MESSAGE");
                if (msg != null) {
                    // Messages are queued even before the start action; they wait until the sender
                    // thread runs.
                    msgList.add(msg);
                }
            }
        } catch (Exception e) {
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // The sender loop sees the flag on its next wake, within about 100 ms, and exits.
        stopSendMessage = true;
        messageThread = null;
        _service = null;

        super.onDestroy();
    }

}
