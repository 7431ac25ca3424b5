/*
 * Rx OnSubscribe that, when subscribed, destroys the shared static TTS engine and sets it to null
 * so later code sees no engine.
 */
package org.fenberex.drivelive.service;

import rx.Observable;
import rx.Subscriber;

/**
 * 停止播放
 */
class TtsStopSubscriber implements Observable.OnSubscribe<Void> {
    final DkTTSService ttsService;

    TtsStopSubscriber(DkTTSService ttsService) {
        this.ttsService = ttsService;
    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        releasePlayer(subscriber);
    }

    public void releasePlayer(Subscriber<? super Void> subscriber) {
        // A null engine means it was already released, so repeated subscriptions do nothing.
        if (DkTTSService.ttsEngine != null) {
            DkTTSService.ttsEngine.destroy();
            DkTTSService.ttsEngine = null;
        }
    }
}
