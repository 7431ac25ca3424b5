/*
 * Has the same three callbacks as OnRoadRankListener plus onLocationChanged, so one implementer
 * also receives Android location updates.
 */
package com.welberix.roadrank.io;

import android.location.Location;

public interface OnRoadRankViewListener {
    public void onGetJsonString(String json);

    public void onGetRoadRankInfo(RoadRankInfo rrinfo);
    
    public void onGetRoadRankTxt(int iText,String text);

	public void onLocationChanged(Location location);
}
