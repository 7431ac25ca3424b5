/*
 * Receives data events for DkAliveSocketService. Every event updates the connected state from its
 * what code, and events on topic msgServer trigger a reconnect, forward payload bytes to the
 * service handler, or send a heartbeat.
 */
package org.fenberex.drivelive.service;

import org.fenberex.callback.DataListener;

/**
 * 接受消息监听任务
 */
class SocketMessageListener implements DataListener {
    final DkAliveSocketService socketService;

    SocketMessageListener(DkAliveSocketService socketService) {
        this.socketService = socketService;
    }

    @Override public void onData(String topic, int what, byte[] data) {
        // Codes 9 and above count as connected, whatever the topic.
        socketService.setConnected(what >= 9);
        if (topic.equals("msgServer")) {
            switch (what) {
                case 9:
                    socketService.setAlive(true);
                    socketService.connect();
                    break;

                case 11:
                    socketService.sendToHandler(data);
                    break;

                case 12:
                    socketService.sendHeartbeat();
                    break;
                default:
                    break;
            }
        }
    }
}
