/*
 * Rx action that hands each emitted Location to the service's locationListener. Rx-sourced fixes
 * then follow the same path as platform updates, and an item that is not a Location throws
 * ClassCastException.
 */
package org.fenberex.drivelive.service;

import android.location.Location;

import rx.functions.Action1;

class LocationActionCallback implements Action1 {

    final DkRoadRankService service;

    LocationActionCallback(DkRoadRankService roadRankService) {
        service = roadRankService;
    }

    public void updateLocation(Location location) {
        service.locationListener.onLocationChanged(location);
    }

    @Override
    public void call(Object o) {
        updateLocation((Location) o);
    }
}
