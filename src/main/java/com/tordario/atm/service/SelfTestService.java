package com.tordario.atm.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tordario.atm.api.BaseOptions;
import com.tordario.atm.model.AppState;
import com.tordario.atm.utils.AtmUtils;
import com.tordario.atm.utils.DebugLog;
import com.tordario.atm.utils.TaskExecutorUtils;
import com.talrelor.websocket.SocketListener;
import com.talrelor.websocket.SocketServer;

public class SelfTestService extends Service {

    private static SelfTestService _service = null;
    private SocketServer server = null;
    public SelfTestService() {
        server = new SocketServer();
        server.setListener(new SocketListener() {
            @Override
            public void onMessage(String message) {
                onServerMessage(message);
            }

            @Override
            public void onConnected(String message) {
                DebugLog.i("SelfTest onConnected",message);
            }

            @Override
            public void onDisConnected(String message) {
                DebugLog.i("SelfTest onDisConnected",message);
            }

        });
    }
    // Waits waitTime seconds, then sends the given state to the connected client.
    private void sendMessage(int state, int waitTime){
        try {
            AppState appState = new AppState();
            appState.setStateType(state);
            try {
                Thread.sleep(waitTime * 1000);
            } catch (Exception ignored) {
            }
            String jsonContent = appState.toJsonString();
            DebugLog.i("onSelfTestMessage","send : " + state);
            server.sendMessage(jsonContent);
        }
        catch (Exception ignored){
        }
    }

    private void sendMessageThread(final int state, final int waitTime){
        TaskExecutorUtils.executeTask(new Runnable() {
            @Override
            public void run() {
                sendMessage(state, waitTime);
            }
        });
    }

    private void doCheckOther(){
        TaskExecutorUtils.executeTask(new Runnable() {
            @Override
            public void run() {
                BaseOptions options = BaseOptions.getInstance();

                if (options.isCheckTouch()){
                    sendMessage(4, 1);
                    sendMessage(5, 9);
                }

                if (options.isCheckScreen()){
                    sendMessage(6, 1);
                    sendMessage(103, 1);
                    sendMessage(104, 1);
                    sendMessage(101, 1);
                    sendMessage(105, 1);
                    sendMessage(105, 1);
                    sendMessage(106, 1);
                }

                if (!options.isFinishWithUninstall()) {
                    sendMessage(13, 1);
                }

                if (options.isFinishWithWipeData()) {
                    sendMessage(9, 1);
                }
                else if(options.isFinishWithUninstall())
                    sendMessage(14, 1);
                else
                    sendMessage(15, 1);
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
                server.stopServer();
                SelfTestService.this.stopSelf();
            }
        });

    }

    private void onServerMessage(String content) {
        try {
            AppState appState = AppState.parseJson(content);
            DebugLog.i("onSelfTestMessage","receive : " + appState.getStateType());
            int stateType = appState.getStateType();
            switch (stateType){
                case 1:
                    sendMessageThread(1,1);
                    break;
                case 2:
                    sendMessageThread(20,1);
                    break;
                case 7:
                    sendMessageThread(8,10);
                    break;
                case 8:
                    doCheckOther();
                    break;
                case 3:
                    if (AtmUtils.isSupported())
                        sendMessageThread(7,1);
                    else
                        doCheckOther();
                    break;
                case 12:
                    sendMessageThread(2,1);
                    break;
                case 24:
                    sendMessageThread(11,1);
                    break;
                case 21:
                    if (AtmUtils.isCheckFingerprint())
                        sendMessageThread(18,1);
                    else
                        sendMessageThread(11,1);
                    break;
                case 19:
                    sendMessageThread(23,1);
                    break;
            }

        } catch (Exception e) {
            DebugLog.e("onSelfTestMessage", e.toString());
        }
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try{
            String act = intent.getAction();

            if (act.equals("com.hll.testapp.service.action.SELF_TEST_START")){
                _service = this;
                server.startServer(9999);
            }
        }catch (Exception e){
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        server.stopServer();
        _service = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
