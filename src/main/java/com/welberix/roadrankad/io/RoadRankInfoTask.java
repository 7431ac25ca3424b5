/*
 * A timer task that moves each road-rank broadcast from the Timer thread to the main looper by
 * posting a RoadRankInfoRunnable.
 */
package com.welberix.roadrankad.io;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

final class RoadRankInfoTask extends TimerTask {
	RoadRankAd roadRankAd;

	RoadRankInfoTask(RoadRankAd ad) {
		super();
		this.roadRankAd = ad;
	}

	@Override
	public final void run() {
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new RoadRankInfoRunnable(this));
	}
}
