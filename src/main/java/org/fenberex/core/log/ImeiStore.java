/*
 * Loads the stored IMEI from the imei_prefs preferences by decrypting its hex ciphertext with
 * AesCipher under a fixed password. Returns null when nothing is stored or decryption fails.
 */
package org.fenberex.core.log;

import android.content.Context;
import android.content.SharedPreferences;

public final class ImeiStore {
	public static String loadImei(final Context context) {
		String imei = null;
		final SharedPreferences pref = context.getSharedPreferences("imei_prefs", Context.MODE_PRIVATE);
		String cipheredImei = pref.getString("imei", "");
		if (!StringUtils.isBlank(cipheredImei)) {
			try {
				imei = AesCipher.decrypt("IMEI_CIPHER_KEY_PLACEHOLDER", cipheredImei);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return imei;
	}
}
