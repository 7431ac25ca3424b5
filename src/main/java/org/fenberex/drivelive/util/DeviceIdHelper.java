/*
 * Picks a device identifier according to a project code and caches it under the key "deviceid" in
 * the "deviceid_prefs" preferences. getDeviceId first clears the stored preferences for the two
 * codes that must be re-derived on each call. It then reads the cache, and only when the value is
 * blank or "false" does it dispatch to one source. The sources are system properties read by
 * reflection on android.os.SystemProperties, Build.SERIAL, the Android ID, the WIFI MAC address,
 * /proc/cpuinfo, the eMMC CID read through a shell command, or external readers. The shell-based
 * helpers share closeQuietly to close their reader and destroy the child process.
 */
package org.fenberex.drivelive.util;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Method;

import com.vendor.device.id.ProductIdReader;
import org.fenberex.core.IoServiceClient;
import org.fenberex.core.log.DeviceInfo;
import org.fenberex.core.log.MtLogUtil;
import org.fenberex.core.log.StringUtils;
import org.fenberex.drivelive.luyuan.LyID;

/**
 * 根据不同项目获得deviceid 
 */
public class DeviceIdHelper {
	
	/**
	 * Returns the core IO service's id directly, bypassing the preference cache that getDeviceId
	 * maintains.
	 */
	public static String getCoreDeviceId() {
		return IoServiceClient.getDeviceId();
	}

	private static String getProvidedId(Context context) {
		// Used only for project code "JA001". The second argument is passed unchanged to the
		// vendor reader.
		String productId = ProductIdReader.getProductId(context.getApplicationContext(),"C1A4");
		return productId;
	}

	/**
	 * Runs a shell command and returns its output joined into one line, or null on error.
	 */
	private static String runCommand(String strCmd) {
		Process process = null;
		BufferedReader in = null;
		try {
			process = Runtime.getRuntime().exec(strCmd);
			// Waits for the command to exit before its output is read, so the loop below reads a
			// finished stream.
			process.waitFor();
			in = new BufferedReader(new InputStreamReader(process.getInputStream()));
			StringBuffer sb = new StringBuffer();
			String line = "";
			while ((line = in.readLine()) != null) {
				// Lines are concatenated without separators, so multi-line output comes back as
				// one string with its line breaks removed.
				sb.append(line);
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on both success and failure, so the child process is destroyed even after an
			// exception.
			closeQuietly(in, process);
		}
		// Reached only when an exception was caught above. getEmmcCid passes this null straight to
		// its caller.
		return null;
	}

	/**
	 * Either argument may be null. A failed close is only printed and does not prevent the process
	 * from being destroyed.
	 */
	private static void closeQuietly(java.io.Reader reader, Process process) {
		if (reader != null) {
			try {
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (process != null) {
			process.destroy();
		}
	}

	/**
	 * Returns the device id for the given project code, cached in the "deviceid_prefs" preferences.
	 * @param projCode project code that selects how the id is obtained
	 * @param context Application context or activity
	 * @return device id
	 */
	public static String getDeviceId(String projCode, Context context) {
		// For "WW001" and "JA001" both preference files are wiped first, so the cache read below
		// is always empty for them and their id is re-derived and re-stored on every call.
		clearStoredIds(projCode, context);
		
		SharedPreferences sharedPreferences = context.getSharedPreferences("deviceid_prefs", Context.MODE_PRIVATE);
		String deviceId = sharedPreferences.getString("deviceid", "");
		// A stored literal "false" is treated like a missing value and triggers a fresh lookup.
		if (StringUtils.isBlank(deviceId) || deviceId.equals("false")) {
		if ("AL001".equals(projCode)) {
			deviceId = getAliyunUuid();
			// For "AL001" the "imei_prefs" file is also emptied whenever the id is re-derived.
			clearImeiPrefs(context);
		} else if ("WW001".equals(projCode)) {
			deviceId = getBuildSerial();
		} else if ("DRT01".equals(projCode)) {
			deviceId = getDrtDeviceId();
		} else if ("JA001".equals(projCode)) {
			deviceId = getProvidedId(context);
		} else if ("ZX001".equals(projCode) || "YK001".equals(projCode) || "ZJ001".equals(projCode) || "LYX01".equals(projCode)) {
			deviceId = getWifiMacAddress(context);
		} else if ("LRT01".equals(projCode) || "LCK01".equals(projCode) || "RY001".equals(projCode)) {
			deviceId = getSerialNoProperty();
		} else if ("LT001".equals(projCode)){
			deviceId = getBuildSerial();
		} else if ("FYT01".equals(projCode) || "ZYC01".equals(projCode) || "MT001".equals(projCode)) {
			deviceId = getAndroidId(context);
		} else if ("LY001".equals(projCode)) {
			deviceId = getLyId();
		} else if ("HC001".equals(projCode)) {
			deviceId = getEmmcCid();
		} else if ("ZHKJ1".equals(projCode)) {
			deviceId = getCpuSerial();
		} else {
			// Any code not matched above, including a null projCode, falls back to
			// DeviceInfo.getDeviceId.
			deviceId = DeviceInfo.getDeviceId(context);
			}
			
			// The result is stored even when blank. Because of the blank check above, the next
			// call then tries the source again.
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("deviceid", deviceId);
			// commit writes synchronously, so the value is persisted before the id is returned.
			editor.commit();
		}
		
		return deviceId;
    }
	
	/**
	 * Calls the static SystemProperties.get(key, default) through reflection. Any failure is
	 * swallowed and defValue is returned; for example, getAliyunUuid passes null, so a failed
	 * lookup yields null.
	 */
	private static String getSystemProperty(String key, String defValue) {
	    String prop = defValue;
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", new Class[] { String.class, String.class });
            prop = (String) get.invoke(null, key, defValue);
        } catch (Exception e) {
        }
        return prop;
	}

	public static String getBasebandVersion() {
		String basebandVersion = "";
		try {
			final Class<?> systemProperties = Class.forName("android.os.SystemProperties");
			final Object obj = null;
			final Method get = systemProperties.getMethod("get", String.class, String.class);
			// The receiver is null because the method is static. An empty string is returned only
			// when the reflection itself fails.
			basebandVersion = (String) get.invoke(obj, "gsm.version.baseband", "no message");
		} catch (final Exception e) {
		}
		return basebandVersion;
	}

	/**
	 * Reads the WIFI mac address without colons; enables WIFI and retries once if it is missing.
	 */
	private static String getWifiMacAddress(Context context) {
		WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
		String macAddress = wifiInfo.getMacAddress();
		MtLogUtil.log("one OBTAIN MacAddress  = " + macAddress);
		// On a missing address, this turns WIFI on, blocks the calling thread for 5 seconds, and
		// reads the connection info once more.
		if ((macAddress == null) || macAddress.length() == 0) {
			wifiMgr.setWifiEnabled(true);
			try {
				Thread.sleep(5000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			wifiInfo = wifiMgr.getConnectionInfo();
			macAddress = wifiInfo.getMacAddress();
			MtLogUtil.log("two OBTAIN macAddress  = " + macAddress);
			if ((macAddress == null) || macAddress.length() == 0) {
				try {
					// The exception is thrown and caught locally, so its only effects are a
					// printed stack trace and a null result.
					throw new NetworkErrorException("dever code error!!!!!");
				} catch (NetworkErrorException e) {
					e.printStackTrace();
					macAddress = null;
				}
			} else {
				// Colons are stripped, so "aa:bb:cc:dd:ee:ff" becomes "aabbccddeeff".
				macAddress = macAddress.replace(":", "");
			}
		} else {
			macAddress = macAddress.replace(":", "");
		}
		MtLogUtil.log("mac address(wifi): " + macAddress);
		return macAddress;
	}
	
	/**
	 * Empties both "imei_prefs" and "deviceid_prefs" for the two listed codes and does nothing for
	 * any other code.
	 */
	private static void clearStoredIds(String projCode, Context context) {
		if ("WW001".equals(projCode) || "JA001".equals(projCode)) {
			clearImeiPrefs(context);
			clearDeviceIdPrefs(context);
		}
	}

  /*
     * 获取内核版本
     */
    public static String getKernelVersion() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("cat /proc/version");
        } catch (IOException e) {
            e.printStackTrace();
        }
        InputStream is = process.getInputStream();
        InputStreamReader isr = new InputStreamReader(is);
        // Reads /proc/version through an 8 KB buffer and concatenates its lines.
        BufferedReader br = new BufferedReader(isr, 8 * 1024);
        String kernelVersion = "";
        try {
            String result = "";
            while ((result = br.readLine()) != null) {
                kernelVersion += result;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(br, process);
        }

        // Takes the token between "version " and the next space; for example, "Linux version
        // 4.9.118 (gcc ...)" gives "4.9.118". If no space follows the token, substring throws, the
        // exception is caught, and "" is returned.
        try {
            if (kernelVersion != "") {
                int start = kernelVersion.indexOf("version ");
                String subStr = kernelVersion.substring(start + "version ".length());
                int end = subStr.indexOf(" ");
                return subStr.substring(0, end);
            }
        } catch (IndexOutOfBoundsException ie) {
            ie.printStackTrace();
        }
        return "";
    }

	private static String getAndroidId(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return androidId;
	}

	private static String getAliyunUuid() {
		String aliyunUud = null;
		aliyunUud = getSystemProperty("ro.aliyun.clouduuid", null);
		return aliyunUud;
	}

	/**
	 * Removes every entry from "imei_prefs". It always returns an empty string, which callers
	 * ignore.
	 */
	private static String clearImeiPrefs(Context context) {
		String imei = "";
		SharedPreferences sharedPreferences = context.getSharedPreferences("imei_prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.clear();
		editor.commit();
		return imei;
	}

	private static String getDrtDeviceId() {
		String drtDevUUID = "";
		android.mcu.McuManager mcuManager = new android.mcu.McuManager();
		// Reads the Bluetooth serial number from the platform's McuManager class. The call must
		// run on firmware that provides this class.
		drtDevUUID = mcuManager.getBtSerialNumber();
		return drtDevUUID;
	}

	/**
	 * Clears the whole "deviceid_prefs" file, which holds the cached id read by getDeviceId.
	 */
	private static String clearDeviceIdPrefs(Context context) {
		String deviceId = "";
		SharedPreferences sharedPreferences = context.getSharedPreferences("deviceid_prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.clear();
		editor.commit();
		return deviceId;
	}

	private static String getSerialNoProperty() {
		String serialNo = null;
		try {
			Class<?> clazz = Class.forName("android.os.SystemProperties");

			Method method = clazz.getMethod("get", new Class[]{String.class});
			// Calls the one-argument get with "ro.serialno". The Class object is passed as the
			// receiver, which a static method ignores. Returns null if the reflection fails.
			serialNo = (String) method.invoke(clazz, new Object[]{"ro.serialno"});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return serialNo;
	}

	private static String getBuildSerial() {
		String build_serial = Build.SERIAL;
		return build_serial;
	}

	private static String getLyId() {
		return new LyID().getLyId();
	}
	
	private static String getCpuSerial() {
		String cpuSerial = "";
		Process process = null;
		LineNumberReader reader = null;
		try {
			String cmd = "cat /proc/cpuinfo";
			process = Runtime.getRuntime().exec(cmd);
			process.waitFor();
			reader = new LineNumberReader(new InputStreamReader(process.getInputStream()));
			// Scans at most 99 lines of /proc/cpuinfo and stops at the first line containing
			// "Serial". It keeps the text after the first colon, trimmed, so "Serial : 12345678"
			// gives "12345678". Returns "" if no such line is found.
			for (int i=1; i<100; i++) {
				String line = reader.readLine();
				if (line == null) {
					break;
				}
				if (line.indexOf("Serial") > -1) {
					cpuSerial = line.substring(line.indexOf(":") + 1, line.length()).trim();
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(reader, process);
		}
		
		return cpuSerial;
	}
	
	/**
	 * Reads the eMMC CID from /sys/block/mmcblk0/device/cid.
	 */
	private static String getEmmcCid() {
		return runCommand("cat /sys/block/mmcblk0/device/cid");
	}
}
