package org.fenberex.drivelive.util;

import org.fenberex.core.IoServiceClient;
import org.fenberex.core.log.MtLogUtil;

/**
 * Each getter returns the last non-zero reading. A zero reading or an exception keeps the previous
 * cached value, because zero cannot be told apart from a failed read.
 */
public class GpsValueCache {

	private static int gpsSpeed = 0;
	private static double gpsValueA = 0;
	private static double gpsValueB = 0;
	private static int gpsIntA = 0;
	private static int gpsIntB = 0;
	
	/**
	 * Unlike the other getters, a zero reading here replaces the cache. Only an exception keeps
	 * the old value.
	 */
	public synchronized static int getGpsSpeed() {
		try {
			gpsSpeed = IoServiceClient.getGpsAccuracy();
		} catch (Exception e) {
			MtLogUtil.log("getCurrGpsSpeed Exception " + e);
		} finally {
			MtLogUtil.log("LOG spead " + gpsSpeed);
		}
		
		return gpsSpeed;
	}
	
	/**
	 * A caches getLatitude() and B caches getLongitude().
	 */
	public synchronized static double getGpsValueA() {
		double lon = 0;
		try {
			lon = IoServiceClient.getLatitude();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (lon != 0) {
			gpsValueA = lon;
		}
		return gpsValueA;
	}
	
	public synchronized static double getGpsValueB() {
		double lat = 0;
		try {
			lat = IoServiceClient.getLongitude();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (lat != 0) {
			gpsValueB = lat;
		}
		return gpsValueB;
	}
	
	public synchronized static int getGpsIntA() {
		int bearing = 0;
		try {
			bearing = IoServiceClient.getGpsBearing();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (bearing != 0) {
			gpsIntA = bearing;
		}
		return gpsIntA;
	}
	
	public synchronized static int getGpsIntB() {
		int altitude = 0;
		try {
			altitude = IoServiceClient.getAltitude();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (altitude != 0) {
			gpsIntB = altitude;
		}
		
		return gpsIntB;
	}
}
