/*
 * Platform location listener for the road-rank service. Each fix is logged as JSON and stored as
 * the service's lastLocation. It then goes to recordLocation, dispatchLocation and checkEdog, and
 * last to the shared GPS collector, in that order. Provider enable, disable and status changes
 * only write log messages through the service.
 */
package org.fenberex.drivelive.service;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import org.fenberex.drivelive.util.JsonUtils;
import org.fenberex.drivelive.util.DkLogUtil;
import org.fenberex.drivelive.util.roadrank.DkGpsCollector;

class GpsLocationListener implements LocationListener {

    final DkRoadRankService service;

    GpsLocationListener(DkRoadRankService roadRankService) {
        service = roadRankService;
    }

    @Override
    public void onLocationChanged(Location location) {
        DkLogUtil.info("onLocationChanged : " + JsonUtils.getGson().toJson(DkGpsCollector.locationToGps(location)));
        // lastLocation is replaced before the other calls below run.
        service.lastLocation = location;
        service.recordLocation(location);
        service.dispatchLocation(location);
        service.checkEdog(location);
        DkGpsCollector.getDefault().collector(location);
    }

    @Override
    public void onProviderDisabled(String provider) {
        service.logMessage(provider + "无效");
    }

    @Override
    public void onProviderEnabled(String provider) {
        service.logMessage(provider + "有效");
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle bundle) {
        // Status values other than the three LocationProvider constants log nothing.
        switch (status) {
            case LocationProvider.OUT_OF_SERVICE:
                service.logMessage("出服务区");
                break;
            case LocationProvider.TEMPORARILY_UNAVAILABLE:
                service.logMessage("临时无效");
                break;
            case LocationProvider.AVAILABLE:
                service.logMessage("定位有效");
                break;
        }
    }
}
