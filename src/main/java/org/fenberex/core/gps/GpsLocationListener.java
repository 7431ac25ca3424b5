/*
 * Copies each location fix into the static raw fields of GpsTracker, which GpsUploadTask snapshots
 * and zeroes once a second; provider events are ignored.
 */
package org.fenberex.core.gps;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

final class GpsLocationListener implements LocationListener {

	public final void onLocationChanged(Location pLocation) {
		GpsTracker.lastLocation = pLocation;
		if (pLocation != null) {
			synchronized (pLocation) {
				GpsTracker.altitude = (int) pLocation.getAltitude();
				GpsTracker.latitude = pLocation.getLatitude();
				GpsTracker.longitude = pLocation.getLongitude();
				// Converts m/s to km/h and truncates: 10.5 m/s gives 37.8, which is stored as 37.
				GpsTracker.speed = (int) (pLocation.getSpeed() * 3.6f);
				// Any speed that truncates to 0, meaning below about 0.28 m/s, counts as
				// stationary.
				if(GpsTracker.speed>0){
					GpsTracker.bearing = (int) pLocation.getBearing();
				}else{
					// 静止时方向记为-1
					GpsTracker.bearing = -1;
				}
				
				GpsTracker.time = pLocation.getTime();
			}
		}
	}

	public final void onProviderDisabled(String provider) {
	}

	public final void onProviderEnabled(String provider) {
	}

	public final void onStatusChanged(String provider, int status, Bundle extras) {
	}

}
