/*
 * On a MediaRecorder error, sets work status 1 and then stops recording through stopMediaRecorder.
 * The null check skips the stop when the service no longer holds a recorder.
 */
package org.fenberex.drivelive.service;

import android.media.MediaRecorder;

import org.fenberex.drivelive.config.WorkStatus;

class RecorderErrorListener implements MediaRecorder.OnErrorListener {

    final DkRecorderService service;

    RecorderErrorListener(DkRecorderService recorderService) {
        service = recorderService;
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        WorkStatus.setStatus(1);
        if (service.mediaRecorder != null) {
            service.stopMediaRecorder();
        }
    }
}
