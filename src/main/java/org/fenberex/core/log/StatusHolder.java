/*
 * Keeps three public static ints, all starting at 0; level has a setter, while limit and count
 * change only through their public fields.
 */
package org.fenberex.core.log;

public class StatusHolder {
	public static int level = 0;
	public static int limit = 0;
	public static int count = 0;
	
	public static int getLevel() {
		return level;
	}

	public static void setLevel(int level) {
		StatusHolder.level = level;
	}

	public static int getLimit() {
		return limit;
	}

	public static int getCount() {
		return count;
	}
	
	
}
