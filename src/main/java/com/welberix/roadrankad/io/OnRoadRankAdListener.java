package com.welberix.roadrankad.io;

import com.welberix.roadrank.io.OnRoadRankListener;

/**
 * The text callback carries ad and broadcast info. RoadRankAd passes null for txt and advInfoStr.
 */
public interface OnRoadRankAdListener extends OnRoadRankListener {
	/**
	 * 
	 * @param type 播报类型
	 * @param txt  文本
	 * @param advInfoStr 广告信息
	 * @param broadInfoStr 播报信息
	 */
	public void onGetRoadRankTxt(int type, String txt, String advInfoStr, String broadInfoStr);
}
