package org.fenberex.core.log;

/**
 * 地理位置计算工具
 */
public class GeoUtil {
	/**
	 * 地球半径，单位米
	 */
	private static final double E_RADIUS = 6378.1370 * 1000;

	/**
	 * 计算两点之间距离 单位米
	 * @param longitude0 起点经度
	 * @param latitude0 起点纬度
	 * @param longitude1 终点经度
	 * @param latitude1 终点纬度
	 * @return 距离，单位米
	 */
	public static double distanceMeters(double longitude0, double latitude0,
			double longitude1, double latitude1) {
		if (longitude0 == longitude1 && latitude0 == latitude1) {
			return 0;
		}

		double s =  E_RADIUS* (Math.acos(Math.min(1.0, (Math.sin(latitude0 / 57.2958) * Math
				.sin(latitude1 / 57.2958))
				+ (Math.cos(latitude0 / 57.2958)
						* Math.cos(latitude1 / 57.2958) * Math
						.cos((longitude0 - longitude1) / 57.2958)))));
		return s;
	}
}
