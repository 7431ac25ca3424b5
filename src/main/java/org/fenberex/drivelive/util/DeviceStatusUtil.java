package org.fenberex.drivelive.util;

import android.app.ActivityManager;
import android.content.Context;
import android.location.LocationManager;

import org.fenberex.core.log.DeviceInfo;

import java.util.List;

/**
 * 网络、GPS 与服务运行状态
 */
public class DeviceStatusUtil {

	public static boolean isNetworkConnected(Context context) {
		return DeviceInfo.isNetworkConnected(context);
	}

	public static boolean isGpsEnabled(Context context) {
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> services = am == null ? null : am.getRunningServices(Integer.MAX_VALUE);
		if (services != null) {
			for (ActivityManager.RunningServiceInfo info : services) {
				if (info.service.getClassName().equals(className)) {
					return true;
				}
			}
		}
		return false;
	}

}
