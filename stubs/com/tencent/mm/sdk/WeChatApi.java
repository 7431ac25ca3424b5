/*
 * Stand-in for the WeChat SDK's API object, which no package registry serves under these names.
 * A request goes to the WeChat app (see org.fenberex.stubs.OtherApps); the handler gets the
 * response when that app returns, or at once when it can't be reached.
 */
package com.tencent.mm.sdk;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.sdk.d.a_2;
import com.tencent.mm.sdk.h.b;

import org.fenberex.stubs.OtherApps;

public class WeChatApi {

	public static final String WECHAT_PACKAGE = "com.tencent.mm";
	public static final int REQUEST_CODE = 0x5a02;

	private static b pendingHandler;

	private final String appId;

	public WeChatApi(String appId) {
		this.appId = appId;
	}

	public String getAppId() {
		return appId;
	}

	public void sendReq(Activity activity, a_2 req, b handler) {
		try {
			OtherApps.send(activity, WECHAT_PACKAGE, req.title, req.description, req.webpageUrl,
					req.imagePath, REQUEST_CODE);
			pendingHandler = handler;
		} catch (RuntimeException e) {
			handler.onResp(new com.tencent.mm.sdk.d.b(-1));
		}
	}

	/** Reports the WeChat app's answer; true when the result was a request of this SDK. */
	public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CODE || pendingHandler == null) {
			return false;
		}
		b handler = pendingHandler;
		pendingHandler = null;
		handler.onResp(new com.tencent.mm.sdk.d.b(resultCode == Activity.RESULT_OK ? 0 : -2));
		return true;
	}
}
