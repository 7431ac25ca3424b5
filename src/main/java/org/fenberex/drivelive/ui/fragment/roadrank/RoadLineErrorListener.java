/*
 * Handles a failed request on the historical route screen by showing the Volley error's string
 * form in a short toast and dismissing the progress dialog.
 */
package org.fenberex.drivelive.ui.fragment.roadrank;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RoadLineErrorListener implements Response.ErrorListener {

    final DkRoadLineFragment fragment;

    RoadLineErrorListener(DkRoadLineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.showToastShort(String.valueOf(error));
        fragment.dismissProgressDialog();
    }

}
