/*
 * Returns the last known location from the best enabled provider, or null when no provider is
 * enabled, none is cached, or a missing location permission raises SecurityException.
 */
package org.fenberex.drivelive.util;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

public class LocationUtils {

	public static Location getLastKnownLocation(Context context) {
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Criteria criteria = new Criteria();
		String provider = locationManager.getBestProvider(criteria, true); // 获取最佳的可用定位源
		Location location = null;
		if (provider == null) {
			return null;
		}
		try {
			location = locationManager.getLastKnownLocation(provider); // 获取该定位源最后已知的位置
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return location;
	}
}
