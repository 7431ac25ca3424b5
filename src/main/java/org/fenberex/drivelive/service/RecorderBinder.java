/*
 * Binder for the recorder service that exposes it through the Session interface. setToken starts
 * recording to the given path, close stops it, size returns the current volume in dB, and
 * setListener installs the lifecycle callback on the service.
 */
package org.fenberex.drivelive.service;

import android.os.Binder;

import org.fenberex.core.log.MtLogUtil;
import org.fenberex.drivelive.net.LifecycleListener;
import org.fenberex.drivelive.net.Session;

class RecorderBinder extends Binder implements Session {

    final DkRecorderService service;

    RecorderBinder(DkRecorderService recorderService) {
        service = recorderService;
    }

    @Override
    public void close() {
        MtLogUtil.log("setRecordStatus=false");
        service.stopMediaRecorder();
    }

    @Override
    public void setToken(String path) {
        service.startMediaRecorder(path);
    }

    @Override
    public void setListener(LifecycleListener listener) {
        service.callback = listener;
    }

    @Override
    public int size() {
        return service.getVolumeDb();
    }

}
