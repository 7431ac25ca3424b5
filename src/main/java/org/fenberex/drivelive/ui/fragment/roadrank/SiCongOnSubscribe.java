/*
 * Subscription action that emits no item and immediately completes the subscriber passed to call,
 * casting the raw argument to a Subscriber of String.
 */
package org.fenberex.drivelive.ui.fragment.roadrank;

import rx.Observable;
import rx.Subscriber;

class SiCongOnSubscribe implements Observable.OnSubscribe {
    final DkRoadRankFragment fragment;

    SiCongOnSubscribe(DkRoadRankFragment fragment) {
        this.fragment = fragment;
    }

    public void completeSubscriber(Subscriber<? super String> subscriber) {
        subscriber.onCompleted();
    }

    @Override
    public void call(Object o) {
        completeSubscriber((Subscriber<? super String>) o);
    }

}
