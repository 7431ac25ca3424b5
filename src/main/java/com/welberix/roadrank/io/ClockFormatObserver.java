/*
 * Content observer that, on any change it is registered for, makes the digital clock reapply its
 * format.
 */
package com.welberix.roadrank.io;

import android.database.ContentObserver;
import android.os.Handler;

final class ClockFormatObserver extends ContentObserver {

	private DigitalClock clock;

	public ClockFormatObserver(DigitalClock clock) {
		super(new Handler());
		this.clock = clock;
	}

	@Override
	public final void onChange(boolean selfChange) {
		clock.setFormat();
	}
}
