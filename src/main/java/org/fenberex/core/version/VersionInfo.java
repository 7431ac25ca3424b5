/*
 * Builds a version label from fixed text plus the installed package's version code and name; for
 * example, code 12 and name "2.3" give "V160329_1.0_P12_2.3".
 */
package org.fenberex.core.version;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

public class VersionInfo {

	public static String getVersion(Context context){
		StringBuilder strVersion = new StringBuilder();
		strVersion.append("V");
		strVersion.append("160329");
		strVersion.append("_");
		strVersion.append("1.0");
		strVersion.append("_");
		// Each helper queries PackageManager separately, so building one label does two lookups.
		strVersion.append("P" + getVersionCode(context));
		strVersion.append("_");
		strVersion.append(getVersionName(context));
		return strVersion.toString();
	}

	/** 
	 * 返回当前程序版本名称 
	 */
	private static String getVersionName(Context context) {
		// Returned as is when the package lookup fails.
		String versionName = "0.0.0";
		try {
			// ---get the package info---
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			// PackageInfo.versionName may be null, in which case the label ends with "null".
			versionName = pi.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * 返回当前程序版本号
	 */
	private static int getVersionCode(Context context) {
		// Stays 0 when the lookup fails, which gives "P0" in the label.
		int versionCode = 0;
		try {
			// ---get the package info---
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			versionCode = pi.versionCode;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

}
