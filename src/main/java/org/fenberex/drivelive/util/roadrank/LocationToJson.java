/*
 * Map stage of the collector's bus: converts a Location to DkGps and serializes it with the shared
 * Gson instance. A null Location maps to null, which FileWriteAction then ignores.
 */
package org.fenberex.drivelive.util.roadrank;

import android.location.Location;

import org.fenberex.drivelive.data.DkGps;
import org.fenberex.drivelive.util.JsonUtils;

import rx.functions.Func1;

class LocationToJson implements Func1<Location, String> {
	final DkGpsCollector collector;

	LocationToJson(DkGpsCollector collector) {
		this.collector = collector;
	}

	@Override
	public String call(Location location) {
		String json = null;
		if(location != null){
			DkGps dkGps = DkGpsCollector.locationToGps(location);
			json = JsonUtils.getGson().toJson(dkGps);
		}

		return json;
	}
}
