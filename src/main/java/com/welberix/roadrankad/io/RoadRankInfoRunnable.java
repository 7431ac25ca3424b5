/*
 * On the main thread, runs the road-rank broadcast, then clears roadRankInfoTimerFlag; the flag
 * stays set while broadRoadRank runs.
 */
package com.welberix.roadrankad.io;

final class RoadRankInfoRunnable implements Runnable {
	private RoadRankInfoTask task;

	RoadRankInfoRunnable(RoadRankInfoTask task) {
		super();
		this.task = task;
	}

	@Override
	public final void run() {
		this.task.roadRankAd.logTxt("roadRankInfoTimer run");
		this.task.roadRankAd.broadRoadRank();
		this.task.roadRankAd.roadRankInfoTimerFlag = false;
	}
}
