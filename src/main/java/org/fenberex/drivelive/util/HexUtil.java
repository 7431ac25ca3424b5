/*
 * Converts byte arrays to lowercase hex text and back, two characters per byte. Both directions
 * return null instead of throwing when the input is null or empty.
 */
package org.fenberex.drivelive.util;

import com.welberix.library.LogUtil;

public class HexUtil {
	private static final char[] HEX = "0123456789abcdef".toCharArray();

	private static final LogUtil logger = new LogUtil("DkLogUtil");
	/**
	 * Maps one hex digit to 0-15: characters at or above 'a' count from 10 and all others count
	 * from '0', so only digits and lowercase letters fall in range.
	 */
	private static int hexCharValue(char hexChar) {
		return (hexChar >= HEX[10] ? (hexChar - HEX[10] + 10) : (hexChar - HEX[0]));
	}

	public static String toHex(byte[] array) {
		String hex = null;
		if (array != null && array.length != 0) {
			StringBuilder buf = new StringBuilder(array.length * 2);
			for (int i = 0; i < array.length; i++) {
				// The mask drops sign extension: byte -1 shifted right is still -1, and & 0x0f
				// gives 15, so 0xff prints as "ff".
				buf.append(HEX[(array[i] >> 4) & 0x0f]);
				buf.append(HEX[array[i] & 0x0f]);
			}
			hex = buf.toString();
		}
		return hex;
	}

	public static byte[] fromHex(String hex) {
		byte[] array = null;
		// Odd lengths also give null; "1f" decodes to 1<<4 | 15 = 31.
		if (hex != null && hex.length() != 0 && (hex.length() % 2) != 1) {
			array = new byte[hex.length() / 2];
			for (int i = 0; i < array.length; i++) {
				array[i] = (byte) (hexCharValue(hex.charAt(i * 2)) << 4 | hexCharValue(hex.charAt(i * 2 + 1)));
			}
		}

		return array;
	}



}
