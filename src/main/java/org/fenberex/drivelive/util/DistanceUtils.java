package org.fenberex.drivelive.util;

/**
 * 计算地球上任意两点(经纬度)距离, 返回值是米
 * 
 */
public class DistanceUtils {

	/**
	 * 计算地球上任意两点(经纬度)距离
	 * 
	 * @param long1
	 *            第一点经度
	 * @param lat1
	 *            第一点纬度
	 * @param long2
	 *            第二点经度
	 * @param lat2
	 *            第二点纬度
	 * @return 返回距离 单位：米
	 */
	public static double distanceBetween(double long1, double lat1, double long2, double lat2) {
		double R;
		// R is the equatorial radius in meters, so the result is in meters.
		R = 6378137; // 地球半径
		// Equal points return early. Rounding can push the acos argument slightly above 1, which
		// would give NaN.
		if (long1 == long2 && lat1 == lat2) {
			return 0;
		}
		
		// 球面余弦公式, 57.2958 为每弧度的度数
		return R * Math.acos(Math.min(1.0, Math.sin(lat1 / 57.2958) * Math.sin(lat2 / 57.2958)
				+ Math.cos(lat1 / 57.2958) * Math.cos(lat2 / 57.2958) * Math.cos((long1 - long2) / 57.2958)));
	}
}
