/*
 * Reports device model, OS, display, baseband and kernel version strings and the Wi-Fi MAC
 * address. Each passes through trimOrEmpty, so callers get trimmed text and "" rather than null.
 * Baseband comes from a system property read by reflection, and the kernel version is parsed from
 * /proc/version. Missing sources and parse failures in either reader yield an empty string.
 */
package org.fenberex.core.log;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public final class SystemInfo {
	static {
		// Creating these instances forces Build and Build.VERSION to load and initialize along
		// with this class; the objects themselves are discarded.
		new Build();
		new Build.VERSION();
	}

	/**
	 * get model
	 * 
	 * @return model
	 */
	public static String getModel() {
		return trimOrEmpty(android.os.Build.MODEL);
	}

	/**
	 * get mac address
	 * 
	 * @param context
	 * @return mac address
	 */
	public static String getMacAddress2(Context context) {
		WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		return trimOrEmpty(wifiInfo.getMacAddress());
	}

	/**
	 * 空值转为空串后去除首尾空白
	 */
	private static String trimOrEmpty(String s) {
		// Covers both null and "", so trim never sees null.
		if (TextUtils.isEmpty(s)) {
			s = "";
		}
		return s.trim();

	}

	public static String getOsVersion() {
		return trimOrEmpty(Build.VERSION.RELEASE);
	}

	public static String getBasebandVersion() {
		String base = "";
		base = readBaseband();
		return trimOrEmpty(base);
	}

	public static String getKernelVersion() {
		String kernelVersion = "";
		kernelVersion = readKernelVersion();
		return trimOrEmpty(kernelVersion);
	}

	public static String getDisplayVersion() {
		return trimOrEmpty(android.os.Build.DISPLAY);
	}

	/**
	 * get Baseband
	 * 
	 * @return current Baseband version
	 */
	private static String readBaseband() {
		String baseBand = "";
		try {
			Class clazz = Class.forName("android.os.SystemProperties");
			Object instance = clazz.newInstance();
			Method readBaseband = clazz.getMethod("get", String.class, String.class);
			// An unset property yields "noMessage"; any reflection failure is caught and ends with
			// "".
			baseBand = (String)readBaseband.invoke(instance, "gsm.version.baseband", "noMessage");
		} catch (Exception e) {
			baseBand = null;
			Log.i("GetBaseband", "GetBaseband Error");
		}
		if (baseBand == null) {
			return "";
		}
		// Keeps only the text before the first comma, then before the first '|'; a separator at
		// index 0 is left alone. For example "A1,B2" gives "A1".
		if (baseBand.indexOf(",") <= baseBand.length() && baseBand.indexOf(",") > 0) {
			baseBand = baseBand.substring(0, baseBand.indexOf(","));
		}
		if (baseBand.indexOf("|") <= baseBand.length() && baseBand.indexOf("|") > 0) {
			baseBand = baseBand.substring(0, baseBand.indexOf("|"));
		}
		return baseBand.trim();
	}

	/**
	 * 从/proc/version读取内核版本号
	 */
	private static String readKernelVersion() {
		String kernelVersion = "";
		InputStream inputStream = null;
		try {
			inputStream = new FileInputStream("/proc/version");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return kernelVersion;
		}
		BufferedReader rd = new BufferedReader(new InputStreamReader(inputStream), 8 * 1024);
		String line = "";
		String min = "";
		try {
			// Lines are joined with no separator between them.
			while ((min = rd.readLine()) != null) {
				line += min;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				rd.close();
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			if (line != "") {
				String firstPart = "version ";
				String end = " ";
				// Takes the text after "version " up to the next space: "Linux version 3.10.49
				// (x)" gives "3.10.49". If no space follows, the substring throws and is caught,
				// leaving "".
				int firstPartStartPos = line.indexOf(firstPart);
				String result1 = line.substring(firstPartStartPos + firstPart.length());
				kernelVersion = result1.substring(0, result1.indexOf(end));
			}
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		return kernelVersion.trim();
	}

}
