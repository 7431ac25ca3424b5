package org.fenberex.drivelive.ui.activity.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 登录重试错误
 */
class LoginRetryErrorListener implements Response.ErrorListener {
	
	
	final LoginRetryHandler handler;
	
	LoginRetryErrorListener(LoginRetryHandler handler) {
		this.handler = handler;
	}
	
	/**
	 * A failed login is tried again on the network thread, which counts the attempts.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		this.handler.activity.getHttpNetwork();
	}
	
}
