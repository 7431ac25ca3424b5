package org.fenberex.drivelive.ui.activity.activities.roadrank;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley request failures end here with no effect: nothing is shown to the user and no activity
 * state changes.
 */
class VolleyErrorListener implements Response.ErrorListener {

    /** The activity. */
    final DkRoadRankMainActivity activity;

    /**
     * Instantiates a new volley error listener.
     *
     * @param activity the enclosing activity
     */
    VolleyErrorListener(DkRoadRankMainActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see com.android.volley.Response.ErrorListener#onErrorResponse(com.android.volley.VolleyError)
     */
    @Override
    public void onErrorResponse(VolleyError volleyerror) {
    }
}
