/*
 * Handles a failed request for the nearby live traffic image by logging it, stopping the
 * fragment's refresh timer and showing the fuel meter in place of a traffic picture.
 */
package org.fenberex.drivelive.ui.fragment.roadrank;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AroundErrorListener implements Response.ErrorListener {

    final DkRoadRankFragment fragment;

    AroundErrorListener(DkRoadRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        fragment.LogText("附近的实景路况请求失败");
        fragment.LogText("false getRtrPic");
        fragment.stopTimer();
        fragment.showFuelMeter();

    }

}
