package com.tordario.atm.listener;

/**
 * 消息事件回调
 */
public interface MessageListener {
    /**
     * 响应服务的消息
     */
    public void onMessage(String message);

    /**
     * 连接响应
     */
    public void onConnected();
}
