/*
 * Handles the result of the login request that LoginRetryHandler sends. On code "0" it sets
 * isNewWork, opens the road rank home screen and saves the tokens from the activity's oauthResult
 * to shared preferences. It then parses msg into the static DkLoginActivity.rspLogin, saves that
 * user data and closes the login page. Codes ME01004 and ME01003 both fall back to
 * refreshTokenLoginResult, and any other code is ignored.
 */
package org.fenberex.drivelive.ui.activity.activities;

import android.content.Intent;
import android.content.SharedPreferences;

import org.fenberex.drivelive.data.response.login.DkRspLogin;
import org.fenberex.drivelive.net.callback.StringResultListener;
import org.fenberex.drivelive.ui.activity.activities.roadrank.DkRoadRankMainActivity;
import org.fenberex.drivelive.util.JsonUtils;

/**
 * 登录刷新回调
 */
class LoginRefreshCallback extends StringResultListener {
	
	final LoginRetryHandler handler;
	
	LoginRefreshCallback(LoginRetryHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onStringResult(String certification, String msg) {
		// certification must not be null, or equals throws.
		if (certification.equals("0")) {
			this.handler.activity.isNewWork = true;

			Intent intent = new Intent(this.handler.activity, DkRoadRankMainActivity.class);

			this.handler.activity.startActivity(intent);
			// oauthResult must be non-null here; OauthResultRunnable is one place that sets it.
			// commit writes the three tokens synchronously before the user data is parsed.
			SharedPreferences.Editor sharedata = this.handler.activity.sharedPreferences.edit();
			sharedata.putString("accessToken", this.handler.activity.oauthResult.getAccessToken());
			sharedata.putString("accountID", this.handler.activity.oauthResult.getAccountID());
			sharedata.putString("refreshToken", this.handler.activity.oauthResult.getRefreshToken());
			sharedata.commit();
			DkLoginActivity.rspLogin = JsonUtils.fromJsonSafe(msg,
					DkRspLogin.class);
			DkLoginActivity.rspLogin.setBase(DkLoginActivity.rspLogin.getBase());
			this.handler.activity.saveUserData(DkLoginActivity.rspLogin);
			

			// Finishing comes after startActivity, so the home screen replaces the login page.
			this.handler.activity.finish();
		} else if (certification.equals("ME01004")) {
			this.handler.activity.refreshTokenLoginResult();
		} else if (certification.equals("ME01003")) {
			this.handler.activity.refreshTokenLoginResult();
		}
	}
	
}
