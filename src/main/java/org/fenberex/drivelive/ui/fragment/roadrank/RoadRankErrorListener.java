/*
 * When the nearby traffic request fails, logs it, stops the fragment's refresh timer and shows the
 * fuel meter in place of the traffic picture.
 */
package org.fenberex.drivelive.ui.fragment.roadrank;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 获得附近路况请求失败的回调
 */
class RoadRankErrorListener implements Response.ErrorListener {
    final DkRoadRankFragment fragment;

    RoadRankErrorListener(DkRoadRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        fragment.LogText("result  :error");
        fragment.stopTimer();
        fragment.showFuelMeter();
    }

}
