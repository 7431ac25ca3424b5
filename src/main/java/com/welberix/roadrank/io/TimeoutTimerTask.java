/*
 * Timer task that leaves the Timer thread by posting a TimeoutTask to the main looper; TimeoutTask
 * reads this task's rank field.
 */
package com.welberix.roadrank.io;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

final class TimeoutTimerTask extends TimerTask {
	
	RoadRank rank;

	TimeoutTimerTask(RoadRank rank) {
		this.rank = rank;
	}

	@Override
	public final void run() {
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new TimeoutTask(this));
	}
}
