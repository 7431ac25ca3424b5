/*
 * Volley error callback holding a DkJuggLoginActivity. onErrorResponse is empty, so an error
 * changes no state on the activity.
 */
package org.fenberex.drivelive.ui.activity.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 登录错误回调
 */
class JuggLoginErrorListener implements Response.ErrorListener {
	
	final DkJuggLoginActivity activity;
	
	JuggLoginErrorListener(DkJuggLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		
	}
	
}
