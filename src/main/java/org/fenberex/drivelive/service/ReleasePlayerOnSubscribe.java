/*
 * Rx source that frees the road-rank TTS engine when subscribed. It releases ttsEngine, nulls it
 * and clears the static lastPlayerEvent. With no engine it does nothing, so a repeat subscription
 * changes nothing.
 */
package org.fenberex.drivelive.service;

import rx.Observable;
import rx.Subscriber;

class ReleasePlayerOnSubscribe implements Observable.OnSubscribe {

    final DkRoadRankService service;

    ReleasePlayerOnSubscribe(DkRoadRankService roadRankService) {
        service = roadRankService;
    }

    public void releasePlayer(Subscriber<? super Void> subscriber) {
        if (service.ttsEngine != null) {
            service.ttsEngine.release();
            service.ttsEngine = null;
            DkRoadRankService.lastPlayerEvent = null;
        }
    }

    @Override
    public void call(Object o) {
        releasePlayer((Subscriber<? super Void>) o);
    }
}
