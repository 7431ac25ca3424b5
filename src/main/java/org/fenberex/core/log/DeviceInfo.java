/*
 * Gathers device data for the logging code. It keeps media and recording flags in static fields,
 * reads system properties by reflection, and reports telephony and network state. It also formats
 * time in UTC, reads whole files, formats coordinates and takes an IMSI from a content provider.
 * The flag setters log each change through MtLogUtil before storing it. Several lookups swallow
 * failures and return a default or null instead of throwing, so callers must check results.
 */
package org.fenberex.core.log;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class DeviceInfo {
	/**
	 * 系统模块录音过程中，录音进程修改该变量
	 * 系统数据采集模块使用
	 */
	private static boolean recordStatus = false;
	/**
	 * 用于采集数据延时2s 
	 * 系统数据采集模块修改延时的2S状态
	 */
	private static boolean delay2sStatus = false;
	/**
	 * 判断音频是否在播放 
	 * 媒体播放模块使用
	 */
	private static boolean mediaServiceOn = false;
	
	/**
	 * 多媒体播放锁定
	 * 媒体播放模块使用
	 */
	private static boolean mediaPlayLock = false;
	
	/**
	 * 保存2s延迟的状态
	 * 用于2s延迟时间开始时设置为true，2s延迟结束后设置为false
	 * @param status
	 */
	public static void setDelay2sStatus(boolean status) {
		MtLogUtil.log("setDelay2sStatus-->delay2sStatus=" + status);
		delay2sStatus = status;
	}

	/**
	 * 保存语音是否在播放
	 * 用于语音播放前修改为true，播放结束后设置为false
	 */
	public static void setMediaServiceOn(boolean b) {
		MtLogUtil.log("setMediaServiceOn-->isMediaServiceOn=" + b);
		mediaServiceOn = b;
	}

	/**
	 * 获取多媒体是否播放
	 */
	public static boolean isMediaServiceOn() {
		return mediaServiceOn;
	}
	/**
	 * 保存语音播放锁的状态
	 * 用于语音播放前设置为true，播放结束后设置为false
	 * @param mediaPlayLock
	 */
	public static void setMediaPlayLock(boolean mediaPlayLock) {
		MtLogUtil.log("setMediaPlayLock-->mediaPlayLock=" + mediaPlayLock);
		DeviceInfo.mediaPlayLock = mediaPlayLock;
	}
	/**
	 * 获取语音播放锁的状态
	 */
	public static boolean isMediaPlayLock() {
		return mediaPlayLock;
	}
	/**
	 * 保存录音的状态
	 * 用于录音前设置为true，录音结结束后设置为false
	 * @param status
	 */
	public static void setRecordStatus(boolean status) {
		MtLogUtil.log("setRecordStatus-->recordStatus="+status);
		DeviceInfo.recordStatus = status;
	}

	
	public static String getImsi() {
		// Returns "" when the property is unset or the reflective lookup fails.
		String imsi = getSystemProperty("sys.device.external_imsi", "");
		return imsi;
	}
	
	/**
	 * 获取设置属性的值
	 * @param property
	 * @param defaultValue
	 */
	public static String getSystemProperty(String property, String defaultValue) {
		String value = defaultValue;
		try {
			// SystemProperties is a hidden platform class, so it is reached by reflection; get is
			// static, so the receiver passed to invoke is ignored.
			Class c = Class.forName("android.os.SystemProperties");  
		    Method get = c.getMethod("get", String.class, String.class);  
		    value = (String)(get.invoke(c, property, value));  
	    } catch (Exception e) {  
	    	
	    }

		// Any exception, including a missing class or method, leaves value at defaultValue.
		return value;
	} 

	/**
	 * 根据格式化字符串获取指定字符串日期
	 */
	public static String formatTime(long milliseconds, String format) {
		// Returns null if the pattern is invalid or formatting fails, since the exception is only
		// printed.
		String thisDateTime = null;
		try {
			MtLogUtil.log("getStringByFormat milliseconds="+milliseconds);
			SimpleDateFormat formatter = new SimpleDateFormat(format);
			// Fixing the zone at GMT makes the text the same on every device regardless of its own
			// zone setting.
			TimeZone zone = TimeZone.getTimeZone("Etc/GMT+0");
			formatter.setTimeZone(zone);
			// The long is boxed to a Long, which DateFormat.format(Object) accepts as milliseconds
			// since the epoch.
			thisDateTime = formatter.format(milliseconds);
			MtLogUtil.log("getStringByFormat thisDateTime="+thisDateTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return thisDateTime;
	}

	public static byte[] readFileBytes(String fileInName) {
		// Stays null if the file is missing or a read fails; otherwise it holds the whole file,
		// copied through a 1024-byte buffer.
		byte[] result = null;
		try {
			File f = new File(fileInName);
			FileInputStream fileInputStream = new FileInputStream(f);
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int n;
			while ((n = fileInputStream.read(buffer)) != -1) {
				byteArrayOutputStream.write(buffer, 0, n);
			}
			fileInputStream.close();
			byteArrayOutputStream.close();
			result = byteArrayOutputStream.toByteArray();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String getDeviceId(Context ctx) {
		TelephonyManager tm = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}

	public static String getSubscriberId2(Context ctx) {
		TelephonyManager tm = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getSubscriberId();
	}


	/**
	 * 判断网络是否连接
	 * @param ctx
	 */
	public static boolean isNetworkConnected(Context ctx) {
		// False when there is no active network or it is not yet connected.
		ConnectivityManager cm = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		boolean result = false;
		if ((info != null) && info.isConnected()) {
			result = true;
		}
		return result;
	}

	
	/**
	 * 计算坐标点集
	 * @param lat 纬度
	 * @param lon 经度
	 * @return 坐标点集
	 */
	public static String[] formatCoordinates(double lat, double lon) {
		String result[] = new String[2];
		// The pattern pads minutes to two integer digits and five decimals, using the default
		// locale's symbols.
		DecimalFormat df = new DecimalFormat("00.00000");
		int dh;
		int dj;
		String W60 = "";
		String j60 = "";
		if (lat >= 0) {
			// Output is whole degrees followed directly by minutes and a hemisphere letter:
			// latitude 31.5 gives 31 and 0.5 * 60 = 30, so "3130.00000N".
			dh = (int)lat;
			double temp1 = (lat - dh) * 60;
			W60 = dh + df.format(temp1) + "N";
		} else {
			dh = (int)(-lat);
			double temp1 = (-lat - dh) * 60;
			W60 = dh + df.format(temp1) + "S";
		}

		if (lon >= 0) {
			dj = (int)lon;
			double ll = (lon - dj) * 60;
			j60 = dj + df.format(ll) + "E";
		} else {
			// Negative longitude is mirrored and marked W: -121.25 gives 121 and 0.25 * 60 = 15,
			// so "12115.00000W".
			dj = (int)(-lon);
			double ll = (-lon - dj) * 60;
			j60 = dj + df.format(ll) + "W";
		}
		result[0] = W60;
		result[1] = j60;
		return result;
	}

	/**
	 * Lrt存储的IMSI
	 * @param context
	 */
	public static String getLrtImsi(Context context) {
		String imsi = null;
		ContentResolver cr = context.getContentResolver();
		String url = "content://com.roadtom.provider/preferences";
		Uri uri = Uri.parse(url);
		String[] projection = new String[] { "IMSI" };
		Cursor cur = cr.query(uri, projection, null, null, null);// 检索条件
		if (cur != null) {
			// Every row overwrites imsi, so the last row's IMSI column wins; with no rows or a
			// null cursor the method returns null.
			while (cur.moveToNext()) {
				imsi = cur.getString(0);
				MtLogUtil.log("getLRTIMSI:IMSI=" + imsi);
			}
			cur.close();
		} else {
			MtLogUtil.log("getLRTIMSI:IMSI=" + imsi);
		}
		return imsi;
	}


}
