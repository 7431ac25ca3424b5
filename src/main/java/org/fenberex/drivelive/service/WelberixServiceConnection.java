/*
 * Keeps the IO service's voiceRecorder in step with its binding to the recorder service. On
 * connect, the binder is cast to Session, stored, and given the IO service as its lifecycle
 * listener. On disconnect the field is set back to null. The cast needs a binder that implements
 * Session, as RecorderBinder does.
 */
package org.fenberex.drivelive.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.fenberex.drivelive.net.Session;

class WelberixServiceConnection implements ServiceConnection {

    final DkWelberixIOService service;

    WelberixServiceConnection(DkWelberixIOService ioService) {
        service = ioService;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service.voiceRecorder = (Session) binder;
        service.voiceRecorder.setListener(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service.voiceRecorder = null;
    }
}
