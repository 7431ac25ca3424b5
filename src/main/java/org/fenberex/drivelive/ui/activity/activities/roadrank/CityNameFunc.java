package org.fenberex.drivelive.ui.activity.activities.roadrank;

import android.location.Location;

import rx.Observable;
import rx.functions.Func1;

class CityNameFunc implements Func1 {

    /** The location. */
    final Location location;

    /** The activity. */
    final DkRoadRankMainActivity activity;

    /**
     * Instantiates a new city name func.
     *
     * @param activity the enclosing activity
     * @param location the location
     */
    CityNameFunc(DkRoadRankMainActivity activity, Location location) {
        this.activity = activity;
        this.location = location;
    }

    /* (non-Javadoc)
     * @see rx.functions.Func1#call(java.lang.Object)
     */
    @Override
    public Object call(Object arg0) {
        return cityNameFor((Boolean) arg0);
    }

    /**
     * City name for.
     *
     * @param needGeocode the need geocode
     * @return the observable
     */
    public Observable<String> cityNameFor(Boolean needGeocode) {
        // needGeocode must not be null, because it is unboxed here. When it is false, the empty
        // observable completes without emitting, so no city name goes downstream.
        if (needGeocode) {
            return activity.getCityName(location);
        } else {
            return Observable.empty();
        }
    }
}
