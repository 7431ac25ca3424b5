/*
 * Stand-in for the head-unit vendor's device-id SDK (com.vendor.device.id), which can't be had
 * here: the product id is the device's ANDROID_ID, prefixed with the key asked for.
 */
package com.vendor.device.id;

import android.content.Context;
import android.provider.Settings;

public class ProductIdReader {

	public static String getProductId(Context context, String key) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? null : key + id;
	}

}
