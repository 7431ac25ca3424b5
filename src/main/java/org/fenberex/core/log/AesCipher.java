/*
 * Turns a password and text into hex-encoded AES ciphertext and back. encrypt and decrypt each
 * derive a 128-bit key from the password bytes through deriveKey and run AES in ECB mode with
 * zero-byte padding. They then convert between bytes and uppercase hex with toHex and fromHex. A
 * string decrypts only when deriveKey returns the same key bytes for the password on both calls.
 */
package org.fenberex.core.log;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

	public static String encrypt(String password, String content)
			throws InvalidKeyException, NoSuchAlgorithmException,
			NoSuchProviderException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		// getBytes uses the platform default charset, so encrypt and decrypt must run under
		// matching charsets for the text to round-trip.
		byte[] seed = password.getBytes();
		byte[] raw = AesCipher.deriveKey(seed);// 根据密钥生成内部的密钥
		byte[] data = content.getBytes();
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		Cipher cipher = Cipher.getInstance("AES/ECB/ZeroBytePadding");
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
		byte[] encrypted = cipher.doFinal(data);
		return AesCipher.toHex(encrypted);
	}

	public static String toHex(byte[] s) {
		if (s != null) {

			StringBuffer buf = new StringBuffer(s.length * 2);
			for (int i = 0; i < s.length; i++) {
				// The byte is sign-extended, but masking keeps each nibble in 0..15; for example
				// -1 becomes "FF".
				int j = s[i];
				buf.append("0123456789ABCDEF".charAt((j >> 4) & 0xF)).append(
						"0123456789ABCDEF".charAt(j & 0xF));

			}
			return buf.toString();
		}
		return "";
	}

	public static byte[] fromHex(String s) {
		// An odd-length string drops its last character; each pair is parsed as hex 0..255 and
		// narrowed to a byte, so "FF" gives -1.
		int len = s.length() / 2;
		byte[] as = new byte[len];
		for (int i = 0; i < len; i++) {

			String c_temp = s.substring(i * 2, i * 2 + 2);
			int j = Integer.valueOf(c_temp, 16).intValue();
			as[i] = (byte) j;
		}
		return as;
	}

	public static String decrypt(String password, String data)
			throws InvalidKeyException, NoSuchAlgorithmException,
			NoSuchProviderException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		byte[] seed = password.getBytes();
		byte[] raw = AesCipher.deriveKey(seed);
		byte[] encrypted = AesCipher.fromHex(data);
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		Cipher cipher = Cipher.getInstance("AES/ECB/ZeroBytePadding");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec);
		byte[] original = cipher.doFinal(encrypted);
		String originalString = new String(original);
		return originalString;
	}

	private static byte[] deriveKey(byte seed[]) throws NoSuchAlgorithmException, NoSuchProviderException {
		KeyGenerator kgen = KeyGenerator.getInstance("AES");
		SecureRandom random = SecureRandom.getInstance("SHA1PRNG", "Crypto");
		random.setSeed(seed);
		kgen.init(128, random);
		return kgen.generateKey().getEncoded();
	}

}
