package org.fenberex.drivelive.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class ContextUtil {

	/**
	 * @return 0 无网络，1 WIFI，2 其他网络
	 */
	public static int getNetworkState(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return 0;
		}
		return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
	}

	public static boolean isAvailable(Context context) {
		return getNetworkState(context) > 0;
	}

	/**
	 * 可联网时大于0
	 */
	public static int getFlag(Context context) {
		return getNetworkState(context);
	}

}
