/*
 * Runs on the main thread after the retry timer fires: it logs, then re-requests road info for
 * RoadRank's current location.
 */
package com.welberix.roadrank.io;

final class RetryTask implements Runnable {
	
	private RetryTimerTask timerTask;

	RetryTask(RetryTimerTask timerTask) {
		this.timerTask = timerTask;
	}

	@Override
	public final void run() {
		timerTask.rank.logTxt("retryGetRoadInfoTimer run");
		timerTask.rank.getRoadRankInfo(timerTask.rank.mCurrentLocation);
	}
}
