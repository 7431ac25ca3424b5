/*
 * Turns each "addNewMedia" broadcast into message 1 for a MediaServiceHandler and ignores every
 * other action.
 */
package org.fenberex.drivelive.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

class AddMediaReceiver extends BroadcastReceiver {

    private Handler handler;
    final DkMediaService mediaService;

    AddMediaReceiver(DkMediaService service) {
        // The no-argument Handler binds to the looper of the thread that builds this receiver, so
        // that thread needs one.
        handler = new MediaServiceHandler(this);
        mediaService = service;
    }

    @Override
    public synchronized void onReceive(Context context, Intent intent) {
        if ("addNewMedia".equals(intent.getAction())) {
            handler.obtainMessage(1).sendToTarget();
        }
    }
}
