/*
 * Forwards each ad-cube event to the RoadRankAd's external listener, if one is set, and then acts
 * on it: it logs callback results, surfaces errors in debug mode, and for a type 1 ad reports a
 * display callback and finishes a pending road-rank broadcast. It reads and writes RoadRankAd
 * fields directly, so isRoadRank is state it shares with the road-rank timer code.
 */
package com.welberix.roadrankad.io;

import android.text.TextUtils;

final class AdCubeListenerAdapter implements OnAdCubeListener {
	private RoadRankAd roadRankAd;

	AdCubeListenerAdapter(RoadRankAd ad) {
		super();
		this.roadRankAd = ad;
	}

	public final void onCb(String err_code, String result) {
		if (this.roadRankAd.onAdCubeListener != null) {
			this.roadRankAd.onAdCubeListener.onCb(err_code, result);
		}
		// Only an err_code of exactly "0" counts as success; any other value, null included, logs
		// the failure text.
		if (android.text.TextUtils.equals("0", err_code))
			this.roadRankAd.logTxt("已经成功读取广告");
		else {
			this.roadRankAd.logTxt("cb回调失败");
		} 
		return;
	}

	public final void onError(String result) {
		if (this.roadRankAd.onAdCubeListener != null)
			this.roadRankAd.onAdCubeListener.onError(result);
		// Only in debug mode is the error string passed to the text callback, with code 7 and no
		// ids.
		if (this.roadRankAd.mDebug)
			this.roadRankAd.onGetRoadRankAdTxtCallbak(7, null, null, result);
	}

	public final void onGetContent(AdCubeContent adContent, int type) {

	}

	public final void onGetContent(AdCubeRespondBody adRespondBody, int type) {
		AdCubeContent adContent = adRespondBody.getContent();
		if (this.roadRankAd.onAdCubeListener != null)
			this.roadRankAd.onAdCubeListener.onGetContent(adContent, type);
		// A repeatable ad removes its stored copy once the stored repeat count is 1 or less.
		if (adContent.isRepeat()) {
			AdCubeRespondStore rs = AdCubeRespondStore.getInstance(this.roadRankAd.mContext);
			rs.clearIfExhausted();
		}
		if (1 == type) {
			/* 读取广告成功后的回调 */
			this.roadRankAd.mAdCube.cb(this.roadRankAd.mAdCube.getAID(), adRespondBody.getMid(),
					1, this.roadRankAd.getCurrentLocation());
			// isRoadRank is cleared first so another type 1 response does not repeat the
			// broadcast.
			if (this.roadRankAd.isRoadRank) {
				this.roadRankAd.isRoadRank = false;
				this.roadRankAd.stopRoadRankInfoTimer();
				// Content is read from mAdCube, not from adRespondBody, and the AID goes out only
				// when text exists; text "A" and mBroadInfoStr "B" give "A提醒您：B".
				if (this.roadRankAd.mAdCube.getContent().getText() != null) {
					this.roadRankAd.onGetRoadRankAdTxtCallbak(this.roadRankAd.roadRankType,
							this.roadRankAd.mAdCube.getAID(), adRespondBody.getMid(),
							new StringBuilder(String.valueOf(this.roadRankAd.mAdCube.getContent()
									.getText())).append("提醒您：").append(this.roadRankAd.mBroadInfoStr).toString());
				} else {
					this.roadRankAd.onGetRoadRankAdTxtCallbak(this.roadRankAd.roadRankType, null,
							adRespondBody.getMid(), this.roadRankAd.mBroadInfoStr);
				}
			}
		} else {
			this.roadRankAd.logTxt("ad type error! type=" + type);
		}

	}
}
