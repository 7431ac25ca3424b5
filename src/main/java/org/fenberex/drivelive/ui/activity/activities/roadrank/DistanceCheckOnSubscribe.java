package org.fenberex.drivelive.ui.activity.activities.roadrank;

import android.location.Location;

import org.fenberex.drivelive.util.DistanceUtils;

import rx.Observable;
import rx.Subscriber;

class DistanceCheckOnSubscribe implements Observable.OnSubscribe {

    /** The location. */
    final Location location;

    /** The activity. */
    final DkRoadRankMainActivity activity;

    /**
     * Instantiates a new distance check on subscribe.
     *
     * @param enclosing the enclosing activity
     * @param location the location
     */
    DistanceCheckOnSubscribe(DkRoadRankMainActivity enclosing, Location location) {
        this.activity = enclosing;
        this.location = location;
    }

    /* (non-Javadoc)
     * @see rx.functions.Action1#call(java.lang.Object)
     */
    @Override
    public void call(Object arg0) {
        checkDistance((Subscriber) arg0);
    }

    /**
     * Check distance.
     *
     * @param subscriber the subscriber
     */
    public void checkDistance(Subscriber<? super Boolean> subscriber) {
        // -1 marks that there is no previous location, so the first fix always counts as far
        // enough to trigger a lookup.
        double distance = -1D;
        if (activity.lastLocation != null) {
            distance = DistanceUtils.distanceBetween(activity.lastLocation.getLongitude(), activity.lastLocation.getLatitude(),
                    location.getLongitude(), location.getLatitude());
        }
        // A move under 1000 DistanceUtils units emits false and keeps the old reference point. So
        // distance is measured from the last accepted location, not the last fix.
        if (distance != -1D && distance < 1000D) {
            subscriber.onNext(Boolean.valueOf(false));
        } else {
            activity.lastLocation = location;
            subscriber.onNext(Boolean.valueOf(true));
        }
    }
}
