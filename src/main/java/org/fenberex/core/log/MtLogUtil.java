/*
 * Writes messages to the Android info log under one fixed tag, switched by a shared static flag.
 */
package org.fenberex.core.log;

import android.util.Log;

public class MtLogUtil {
	private static String tag = "MtLogUtil";
	/**
	 * Starts true, so messages are logged until setEnabled(false) is called.
	 */
	private static boolean debug = true;

	public static void log(String msg) {
		if (debug) {
			Log.i(tag, msg);
		}
	}

	public static void setEnabled(boolean enabled) {
		debug = enabled;
	}
}
