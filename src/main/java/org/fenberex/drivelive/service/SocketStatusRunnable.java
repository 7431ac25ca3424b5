/*
 * Posted task that applies a status code to the service for the action statusChange, then passes
 * every action and code to the service's callback.
 */
package org.fenberex.drivelive.service;

import android.text.TextUtils;

/**
 * 接受状态改变监听任务 给回调赋值
 *
 */
class SocketStatusRunnable implements Runnable {
    final int code;
    final String action;
    final DkAliveSocketService service;

    SocketStatusRunnable(DkAliveSocketService service, String action, int code) {
        this.service = service;
        this.action = action;
        this.code = code;
    }

    @Override public void run() {
        if (TextUtils.equals(action, "statusChange")) {
            service.setStatus(code);
        }
        service.callback.onValue(action, code);
    }
}
