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
	 * isNewWork is set to true on an error as well as on success.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		this.handler.activity.isNewWork = true;
	}
	
}
