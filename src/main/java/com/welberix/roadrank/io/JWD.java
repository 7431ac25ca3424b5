package com.welberix.roadrank.io;

/**
 * 经纬度点（度），提供两点间方位角和按方位角、距离推算终点
 */
public class JWD {

	/** 地球半径（公里），与LatLonUtil相同 */
	private static final double EARTH_RADIUS_KM = 6378.137;

	public double m_Longitude;
	public double m_Latitude;

	public JWD(double longitude, double latitude) {
		m_Longitude = longitude;
		m_Latitude = latitude;
	}

	/**
	 * A到B的方位角，正北为0度，顺时针0到360度
	 */
	public static double angle(JWD A, JWD B) {
		double lat1 = Math.toRadians(A.m_Latitude);
		double lat2 = Math.toRadians(B.m_Latitude);
		double dLon = Math.toRadians(B.m_Longitude - A.m_Longitude);
		double y = Math.sin(dLon) * Math.cos(lat2);
		double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
		double deg = Math.toDegrees(Math.atan2(y, x));
		return (deg + 360) % 360;
	}

	/**
	 * 从(longitude, latitude)出发，沿方位角angle（度）行进distance公里后的点
	 */
	public static JWD GetJWDB(double longitude, double latitude, double distance, double angle) {
		double d = distance / EARTH_RADIUS_KM;
		double brng = Math.toRadians(angle);
		double lat1 = Math.toRadians(latitude);
		double lon1 = Math.toRadians(longitude);
		double lat2 = Math.asin(Math.sin(lat1) * Math.cos(d) + Math.cos(lat1) * Math.sin(d) * Math.cos(brng));
		double lon2 = lon1 + Math.atan2(Math.sin(brng) * Math.sin(d) * Math.cos(lat1),
				Math.cos(d) - Math.sin(lat1) * Math.sin(lat2));
		return new JWD(Math.toDegrees(lon2), Math.toDegrees(lat2));
	}
}
