/*
 * Single callback that passes an int code plus a list of extra strings.
 */
package com.welberix.roadrank.io;

import java.util.List;

public interface OnRoadRankTxtListener {
	public void onRequireInfo(int info, List<String> addInfo);
}
