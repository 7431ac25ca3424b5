/*
 * Volley error listener for the activity whose onErrorResponse takes no action, so a failed
 * request leaves every field unchanged.
 */
package org.fenberex.drivelive.ui.activity.activities.sicong;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TrackingErrorListener implements Response.ErrorListener {

	final DkSiCongActivity activity;

	TrackingErrorListener(DkSiCongActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

	}
}
