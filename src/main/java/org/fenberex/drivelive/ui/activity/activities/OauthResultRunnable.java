/*
 * Parses the oauth JSON with the shared Gson into a DkRspOauth and keeps it on the activity and in
 * OauthStore. It then continues the login with it. The field is assigned before the login call
 * because LoginRefreshCallback later reads tokens from activity.oauthResult.
 */
package org.fenberex.drivelive.ui.activity.activities;

import org.fenberex.drivelive.data.response.login.DkRspOauth;
import org.fenberex.drivelive.ui.prefs.OauthStore;
import org.fenberex.drivelive.util.JsonUtils;

/**
 * 认证结果工作者
 */
class OauthResultRunnable implements Runnable {
	
	final DkLoginActivity activity;
	final String oauthJson;
	
	OauthResultRunnable(DkLoginActivity activity, String oauthJson) {
		this.activity = activity;
		this.oauthJson = oauthJson;
	}
	
	@Override
	public void run() {
		this.activity.oauthResult = JsonUtils.getGson().fromJson(this.oauthJson, DkRspOauth.class);
		OauthStore.getInstance(this.activity.getApplicationContext()).saveOauth(this.activity.oauthResult);
		this.activity.loginForLoginResult(this.activity.oauthResult);
		
	}
	
}
