/*
 * Computes the initial compass bearing, in degrees, from one latitude/longitude point to another
 * on a sphere.
 */
package org.fenberex.drivelive.util;

public class GeoUtil {

	// 方向角(度), 由两点间经度差与两点纬度求得
	public static double calcAngle(double lat1, double lon1, double lat2, double lon2){
		// Inputs are in degrees, and these four lines convert them to radians because the Math
		// trig functions expect radians.
		lat1 = lat1 * Math.PI / 180;
		lon1 = lon1 * Math.PI / 180;
		lat2 = lat2 * Math.PI / 180;
		lon2 = lon2 * Math.PI / 180;
		double cosLat1 = Math.cos(lat1);
		double cosLat2 = Math.cos(lat2);
		double sinLat1 = Math.sin(lat1);
		double sinLat2 = Math.sin(lat2);
		double delta = lon2 - lon1;
		double cosDelta = Math.cos(delta);
		double sinDelta = Math.sin(delta);
		double y = sinDelta * cosLat2;
		double cosDist = cosLat1 * cosLat2 * cosDelta + sinLat1 * sinLat2;
		double x = cosLat1 * sinLat2 - sinLat1 * cosLat2 * cosDelta;
		// atan2 keeps the quadrant and gives -180 to 180, with 0 north and 90 east; from (0,0) to
		// (0,1), y is sin 1° and x is 0, so the result is 90.
		double t = 180 * Math.atan2(y, x) / Math.PI;
		return t;
	}
}
