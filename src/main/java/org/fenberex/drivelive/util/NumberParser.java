package org.fenberex.drivelive.util;

/**
 * 数字解析，解析失败时返回给定的默认值
 */
public class NumberParser {

	public static int parseIntWithRadix(String value, int radix, int def) {
		try {
			return Integer.parseInt(value.trim(), radix);
		} catch (Exception e) {
			return def;
		}
	}

	public static int parseInt(String value, int def) {
		return parseIntWithRadix(value, 10, def);
	}

	public static long parseLong(String value, long def) {
		try {
			return Long.parseLong(value.trim());
		} catch (Exception e) {
			return def;
		}
	}

	public static double parseDouble(String value, double def) {
		try {
			return Double.parseDouble(value.trim());
		} catch (Exception e) {
			return def;
		}
	}

}
