/*
 * Wraps the IoServiceClient GPS getters with remembered values. Latitude, longitude, bearing and
 * altitude keep the last non-zero reading and return it whenever the service reports 0 or throws.
 * Speed is overwritten by every successful read and keeps its old value only when the call throws.
 * All getters synchronize on the class, so the shared static fields are updated one caller at a
 * time.
 */
package org.fenberex.drivelive.util;

import org.fenberex.core.IoServiceClient;
import org.fenberex.core.log.MtLogUtil;

public class GpsValueCache {

	private static int gpsSpeed = 0;
	private static double lastLatitude = 0;
	private static double lastLongitude = 0;
	private static int lastBearing = 0;
	private static int lastAltitude = 0;
	
	public synchronized static int getGpsSpeed() {
		try {
			gpsSpeed = IoServiceClient.getGpsSpeed();
		} catch (Exception e) {
			MtLogUtil.log("getCurrGpsSpeed Exception " + e);
		} finally {
			MtLogUtil.log("LOG spead " + gpsSpeed);
		}
		
		return gpsSpeed;
	}
	
	public synchronized static double getLatitude() {
		double latitude = 0;
		try {
			latitude = IoServiceClient.getLatitude();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A zero reading is treated as "no fix". For example, 31.2 followed by 0 returns 31.2
		// twice, and the result stays 0 until the first non-zero reading arrives.
		if (latitude != 0) {
			lastLatitude = latitude;
		}
		return lastLatitude;
	}
	
	public synchronized static double getLongitude() {
		double longitude = 0;
		try {
			longitude = IoServiceClient.getLongitude();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (longitude != 0) {
			lastLongitude = longitude;
		}
		return lastLongitude;
	}
	
	public synchronized static int getBearing() {
		int bearing = 0;
		try {
			bearing = IoServiceClient.getGpsBearing();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (bearing != 0) {
			lastBearing = bearing;
		}
		return lastBearing;
	}
	
	public synchronized static int getAltitude() {
		int altitude = 0;
		try {
			altitude = IoServiceClient.getAltitude();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (altitude != 0) {
			lastAltitude = altitude;
		}
		
		return lastAltitude;
	}
}
