/*
 * Binder handed to clients of DkAliveSocketService. It reads the service status, frames and sends
 * UTF-8 text, and swaps the single listener that the service itself holds.
 */
package org.fenberex.drivelive.service;

import android.os.Binder;
import android.text.TextUtils;

import org.fenberex.drivelive.net.StringIntListener;

/**
 * 保活设备
 */
public class AliveSocketBinder extends Binder {
    final DkAliveSocketService socketService;

    public AliveSocketBinder(DkAliveSocketService socketService) {
        this.socketService = socketService;
    }

    public int getStatus() {
        return socketService.getStatus();
    }

    public void sendText(String text) {
        // Null or empty text sends nothing, so no empty frame is ever built.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        byte[] buffer = socketService.packFrame(DkAliveSocketService.toUtf8Bytes(text));
        socketService.sendIfReady(buffer);
    }

    public StringIntListener getCallback() {
        return socketService.callback;
    }

    /**
     * Replaces the service's one callback field; a later caller overwrites whatever an earlier
     * caller set.
     */
    public void setCallback(StringIntListener listener) {
        socketService.callback = listener;
    }
}
