/*
 * Produces the SHA-1 digest of a string as upper-case hex, so the 20 digest bytes give 40
 * characters.
 */
package org.fenberex.util;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

public class HashUtil {
	
	public static String sha1Hex(String str) {
		byte[] sha = DigestUtils.sha(str);
		return toHex(sha);
	}
	
	public static String toHex(byte[] array) {
		char[] encodeHex = Hex.encodeHex(array);
		return new String(encodeHex).toUpperCase();
	}
}
