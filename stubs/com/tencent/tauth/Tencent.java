/*
 * Stand-in for the QQ Open SDK's entry point (com.tencent.tauth.Tencent), which no package
 * registry serves. A share to QQ or QZone goes to the QQ app (see org.fenberex.stubs.OtherApps);
 * the outcome reaches the listener when that app returns.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.fenberex.stubs.OtherApps;

public class Tencent {

	public static final String QQ_PACKAGE = "com.tencent.mobileqq";
	public static final int REQUEST_QQ_SHARE = 0x5a03;
	public static final int REQUEST_QZONE_SHARE = 0x5a04;
	/** Keys of the share parameters. */
	public static final String KEY_TITLE = "title";
	public static final String KEY_SUMMARY = "summary";
	public static final String KEY_TARGET_URL = "targetUrl";
	public static final String KEY_IMAGE_LOCAL_URL = "imageLocalUrl";

	private static IUiListener pendingListener;

	private final String appId;

	private Tencent(String appId) {
		this.appId = appId;
	}

	public static Tencent createInstance(String appId) {
		return new Tencent(appId);
	}

	public String getAppId() {
		return appId;
	}

	public void share(Activity activity, Bundle params, boolean qzone, IUiListener listener) {
		try {
			OtherApps.send(activity, QQ_PACKAGE, params.getString(KEY_TITLE), params.getString(KEY_SUMMARY),
					params.getString(KEY_TARGET_URL), params.getString(KEY_IMAGE_LOCAL_URL),
					qzone ? REQUEST_QZONE_SHARE : REQUEST_QQ_SHARE);
			pendingListener = listener;
		} catch (RuntimeException e) {
			listener.onError(new UiError(-1, String.valueOf(e.getMessage())));
		}
	}

	/** Reports the QQ app's answer; true when the result was a share of this SDK. */
	public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((requestCode != REQUEST_QQ_SHARE && requestCode != REQUEST_QZONE_SHARE) || pendingListener == null) {
			return false;
		}
		IUiListener listener = pendingListener;
		pendingListener = null;
		if (resultCode == Activity.RESULT_OK) {
			listener.onComplete(data == null ? null : data.getExtras());
		} else {
			listener.onCancel();
		}
		return true;
	}
}
