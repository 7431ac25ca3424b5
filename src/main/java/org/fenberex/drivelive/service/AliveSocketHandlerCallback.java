/*
 * Message callback that passes the byte arrays carried by messages with what == 2 to the service's
 * frame parser.
 */
package org.fenberex.drivelive.service;

import android.os.Handler;
import android.os.Message;

class AliveSocketHandlerCallback implements Handler.Callback {
    final DkAliveSocketService service;

    AliveSocketHandlerCallback(DkAliveSocketService service) {
        this.service = service;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                byte[] data = (byte[]) msg.obj;
                service.parseFrames(data);
                break;
            default:
                break;
        }
        // Returns true for every message, so the Handler's own handleMessage never runs.
        return true;
    }
}
