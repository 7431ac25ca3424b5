/*
 * Maps message kinds onto LogUtil levels: debugTxt logs through d, errorTxt through e, and both
 * infoTxt and logTxt through i. RoadRank overrides the first three to also pass messages to its
 * listener, tagged with these TYPE_ codes.
 */
package com.welberix.roadrank.io;

import com.welberix.library.LogUtil;

public class RoadRankBase extends LogUtil {
	public static final int TYPE_END_TRAFFIC = 1;
	public static final int TYPE_OUT_ROADRANK = 2;
	public static final int TYPE_IN_ROADRANK = 3;
	public static final int TYPE_FRONT_ROADRANK = 4;
	public static final int TYPE_OTHER = 5;
	public static final int TYPE_DEBUG = 6;
	public static final int TYPE_ERROR = 7;
	public static final int TYPE_OUT_DATA = 8;
	public RoadRankBase(String TAG) {
		super(TAG);
	}
	public void debugTxt(String msg) {
		d(msg);
	}
	
	public void errorTxt(String msg) {
		e(msg);
	}
	
	public void infoTxt(String msg) {
		i(msg);
	}
	
	public void logTxt(String msg){
		i(msg);
	}
}
