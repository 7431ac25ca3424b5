/*
 * Handles a token login result for DkLoginActivity. On code "0" it parses msg as a DkRspOauth,
 * saves only its access token to shared preferences and continues with loginForLoginResult.
 * ME01004 reloads the web login page, and any other code is ignored.
 */
package org.fenberex.drivelive.ui.activity.activities;

import android.content.SharedPreferences;

import org.fenberex.drivelive.data.response.login.DkRspOauth;
import org.fenberex.drivelive.net.callback.StringResultListener;
import org.fenberex.drivelive.util.JsonUtils;

/**
 * 令牌登录回调
 */
class TokenLoginCallback extends StringResultListener {
	
	final DkLoginActivity activity;
	
	TokenLoginCallback(DkLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStringResult(String certification, String msg) {
		// certification must not be null, or equals throws.
		if (certification.equals("0")) {
			DkRspOauth oauth = JsonUtils.fromJsonSafe(msg, DkRspOauth.class);
			SharedPreferences.Editor sharedata = this.activity.sharedPreferences.edit();
			sharedata.putString("accessToken", oauth.getAccessToken());
			sharedata.commit();
			this.activity.loginForLoginResult(oauth);
		} else if (certification.equals("ME01004")) {
			this.activity.webView.loadUrl(DkLoginActivity.driveyes_login_url);
		}
	}
}
