/*
 * Blank checks treat null and whitespace-only strings alike; trimmedLength throws on null.
 */
package org.fenberex.core.log;

public class StringUtils {
	public static boolean isBlank(String str) {
		if (str == null || str.trim().length() == 0) {
			return true;
		}
		return false;
	}
	public static int trimmedLength(String str) {
		return str.trim().length();
	}

}
