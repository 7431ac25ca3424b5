/*
 * Volley error callback holding a DkLoginActivity. onErrorResponse is empty, so a failed request
 * leaves the stored data unchanged.
 */
package org.fenberex.drivelive.ui.activity.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginUpdateErrorListener implements Response.ErrorListener {
	
	final DkLoginActivity activity;
	
	LoginUpdateErrorListener(DkLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
	}
	
}
