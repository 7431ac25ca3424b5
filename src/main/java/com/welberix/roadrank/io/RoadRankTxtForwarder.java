/*
 * Listener that joins the non-null warning texts into one string, each followed by ';', skipping
 * any equal to "-1". It passes that string and the status code to RoadRank. Null or empty lists
 * are not forwarded, and a list of only "-1" forwards an empty string.
 */
package com.welberix.roadrank.io;

import java.util.List;

final class RoadRankTxtForwarder implements OnRoadRankTxtListener {

	private RoadRank rank;

	RoadRankTxtForwarder(RoadRank rank) {
		this.rank = rank;
	}

	@Override
	public final void onRequireInfo(int what, List<String> warnTexts) {
		if (warnTexts != null && warnTexts.size() > 0) {
			StringBuffer txt = new StringBuffer();
			for (int i = 0; i < warnTexts.size(); i++) {
				if (warnTexts.get(i) != null
						&& !"-1".equals(warnTexts.get(i)))
					txt.append(new StringBuilder(String.valueOf(warnTexts.get(i))).append(";").toString());
			}

			rank.onGetRoadRankTxtCallbak(what, txt.toString());
		}
	}
}
