/*
 * Rx source that speaks the collected alert text through the road-rank service's TTS when
 * subscribed. The text is spoken only if the buffer is non-empty, the play type is 2, TTS is
 * enabled and the main activity is not running.
 */
package org.fenberex.drivelive.service;

import rx.Observable;
import rx.Subscriber;

import org.fenberex.drivelive.config.AppConstants;
import org.fenberex.drivelive.util.ApkInstaller;

class EdogSpeechOnSubscribe implements Observable.OnSubscribe {

    final DkRoadRankService service;
    final StringBuffer buffer;

    EdogSpeechOnSubscribe(DkRoadRankService roadRankService, StringBuffer stringBuffer) {
        service = roadRankService;
        buffer = stringBuffer;
    }

    public void flushBuffer(Subscriber<? super Void> subscriber) {
        if (buffer.length() > 0) {
            if (service.getTtsPlayType() == 2 && !ApkInstaller.isActivityRunning(service.getContext(), AppConstants.mainActivityName) && service.ttsEnabled) {
                // The play type moves to 1 before speaking, so a later flush skips speaking until
                // something sets it back to 2.
                service.setTtsPlayType(1);
                service.speak(buffer.toString());
            }
        }
    }

    @Override
    public void call(Object o) {
        flushBuffer((Subscriber<? super Void>) o);
    }
}
