/*
 * Static logging switch: messages go to Android's info log under one fixed tag, and only after
 * setEnabled(true), since logging starts disabled.
 */
package org.fenberex.log;

import android.util.Log;

public final class MlcpLogUtil {

	private static boolean enabled = false;

	public static void log(String log) {
		if (enabled) {
			Log.i("MLCPLogUtil", log);
		}
	}

	public static void setEnabled(boolean enabled) {
		MlcpLogUtil.enabled = enabled;
	}

}
