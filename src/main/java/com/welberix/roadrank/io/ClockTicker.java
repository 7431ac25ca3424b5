/*
 * Redraws the digital clock with the current time and reposts the clock's ticker, until the
 * clock's mTickerStopped flag is set.
 */
package com.welberix.roadrank.io;

import android.os.SystemClock;
import android.text.format.DateFormat;

final class ClockTicker implements Runnable {
	private DigitalClock clock;

	ClockTicker(DigitalClock clock) {
		this.clock = clock;
	}

	@Override
	public final void run() {
		if (!clock.mTickerStopped) {
			clock.mCalendar.setTimeInMillis(System.currentTimeMillis());
			clock.setText(DateFormat.format(clock.mFormat, clock.mCalendar));
			clock.invalidate();
			long now = SystemClock.uptimeMillis();
			// 下一次刷新对齐到整秒
			long next = now + (1000 - now % 1000);
			// Posts clock.mTicker, not this instance, at an uptime such as 12345 ms rounded up to
			// 13000.
			clock.mHandler.postAtTime(clock.mTicker, next);
		}
	}
}
