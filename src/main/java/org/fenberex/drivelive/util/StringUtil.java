/*
 * String helpers: a labelled longitude/latitude line for display, decimal formatting, UTF-8 URL
 * encoding and decoding, blank checks, and splitting text into one character per line.
 */
package org.fenberex.drivelive.util;

import android.content.Context;
import android.location.Location;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;

import org.fenberex.drivelive.R;

public class StringUtil {
	
	public static String getLocationText(Context context, Location location){
		StringBuilder sb = new StringBuilder(50);
		String xlabel = context.getResources().getString(R.string.x_label);
		// A null location shows both coordinates as 0.00. Longitude goes under the x label and
		// latitude under the y label, separated by five spaces.
		String x = formatDouble("0.00", (location == null ? 0.0 : location.getLongitude()));
		String ylabel = context.getResources().getString(R.string.y_label);
		String y = formatDouble("0.00", (location == null ? 0.0 : location.getLatitude()));
		sb.append(xlabel).append(":").append(x).append("     ")
				.append(ylabel).append(":").append(y);
		return sb.toString();
	}
	
	public static String formatDouble(String pattern, double value){
		// DecimalFormat uses the default locale's symbols, so the decimal separator can be a
		// comma; the pattern "0.00" turns 121.5 into "121.50".
		DecimalFormat df = new DecimalFormat(pattern);
		return df.format(value);
	}

	/**
	 * 使用给定的编码规则对字符串进行URL编码
	 * 
	 * @param str
	 *            字符串
	 * @param charset
	 *            字符编码
	 */
	private static String urlEncode(String str, String charset) {
		String result = str;
		try {
			// On an unsupported charset the input comes back unchanged, which the UTF-8 wrappers
			// never hit because every Java platform supports UTF-8; URLEncoder turns spaces into
			// '+'.
			result = URLEncoder.encode(str, charset);
		} catch (UnsupportedEncodingException e) {
			// TODO log 编码错误
		}
		return result;
	}

	/**
	 * 使用给定的编码规则对字符串进行URL解码
	 * 
	 * @param str
	 *            字符串
	 * @param charset
	 *            字符编码
	 */
	private static String urlDecode(String str, String charset) {
		String result = str;
		try {
			result = URLDecoder.decode(str, charset);
		} catch (UnsupportedEncodingException e) {
			// TODO log 解码错误
		}
		return result;
	}

	/**
	 * 检测是否是空字符串或者null
	 * 
	 * @param str
	 *            字符串
	 */
	public static boolean isBlank(String str) {
		// trim strips every character up to and including space, so "\t\n " counts as blank.
		return str == null || str.isEmpty() || str.trim().length() == 0;
	}
	
	public static boolean isNotBlank(String str){
		return !isBlank(str);
	}

	/**
	 * 将字符吧编码成URL编码（UTF-8）
	 */
	public static String urlEncodeUtf8(String str) {
		return urlEncode(str, "UTF-8");
	}
	public static String spreadCharacters(String str){
		// str must not be null. Each character gets a leading space, characters are joined by
		// CRLF, and the result ends with a lone CR: "ab" becomes " a\r\n b\r", and an empty string
		// gives just "\r".
		char[] seq = str.toCharArray();
		StringBuilder sb = new StringBuilder();
		for(int i=0;i<seq.length;i++){
			if(i != 0){
				sb.append("\r\n");
			}
			String tmp = String.valueOf(seq[i]);
			sb.append(" ").append(tmp);
		}
		sb.append("\r");
		return sb.toString();
	}
	/**
	 * 将字符吧编码成URL解码（UTF-8）
	 */
	public static String urlDecodeUtf8(String str) {
		return urlDecode(str, "UTF-8");
	}
	
}
