/*
 * Volley error callback holding a DkLoginActivity. onErrorResponse is empty, so an error is
 * discarded without touching the activity.
 */
package org.fenberex.drivelive.ui.activity.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginOauthErrorListener implements Response.ErrorListener {
	
	final DkLoginActivity activity;
	
	LoginOauthErrorListener(DkLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
	}
	
}
