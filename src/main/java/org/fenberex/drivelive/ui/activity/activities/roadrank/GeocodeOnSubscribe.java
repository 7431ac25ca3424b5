package org.fenberex.drivelive.ui.activity.activities.roadrank;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

class GeocodeOnSubscribe implements Observable.OnSubscribe {

    /** The location. */
    final Location location;

    /** The activity. */
    final DkRoadRankMainActivity activity;

    /**
     * Instantiates a new geocode on subscribe.
     *
     * @param enclosing the enclosing activity
     * @param location the location
     */
    GeocodeOnSubscribe(DkRoadRankMainActivity enclosing, Location location) {
        this.activity = enclosing;
        this.location = location;
    }

    /* (non-Javadoc)
     * @see rx.functions.Action1#call(java.lang.Object)
     */
    @Override
    public void call(Object arg0) {
        reverseGeocode((Subscriber) arg0);
    }

    /**
     * Reverse geocode.
     *
     * @param subscriber the subscriber
     */
    public void reverseGeocode(Subscriber<? super String> subscriber) {
        Geocoder geocoder = new Geocoder(activity);
        try {
            // Requests at most one address. A null or empty list emits nothing, and getLocality
            // can itself be null.
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) subscriber.onNext(addresses.get(0).getLocality());
        } catch (IOException e) {
            subscriber.onError(e);
            return;
        }
        // Runs only after the success path. getFromLocation blocks, so this
        // source must be subscribed off the main thread.
        subscriber.onCompleted();
    }
}
