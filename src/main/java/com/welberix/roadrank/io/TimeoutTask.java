/*
 * Runs on the main thread when the timeout timer fires: it counts the firing, then requests road
 * info for a copy of the current location.
 */
package com.welberix.roadrank.io;

import android.location.Location;

final class TimeoutTask implements Runnable {
	
	private TimeoutTimerTask timerTask;

	TimeoutTask(TimeoutTimerTask timerTask) {
		this.timerTask = timerTask;
	}

	@Override
	public final void run() {
		timerTask.rank.time_count++;
		timerTask.rank.logTxt("time_count="+ timerTask.rank.time_count);
		// The copy lets the provider be set to "timer" without changing mCurrentLocation.
		Location loc = new Location(timerTask.rank.mCurrentLocation);
		loc.setProvider("timer");
		timerTask.rank.debugTxt("3分钟超时请求");
		timerTask.rank.getRoadRankInfo(loc);
	}
}
