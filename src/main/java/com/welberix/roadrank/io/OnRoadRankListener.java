/*
 * Callbacks that deliver a JSON string, a RoadRankInfo object, or numbered text.
 */
package com.welberix.roadrank.io;

public interface OnRoadRankListener {
    public void onGetJsonString(String json);

    public void onGetRoadRankInfo(RoadRankInfo rrinfo);
    
    public void onGetRoadRankTxt(int iText,String text);
}
