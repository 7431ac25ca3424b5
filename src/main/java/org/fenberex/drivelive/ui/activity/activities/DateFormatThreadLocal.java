/*
 * Gives each thread its own lazily created SimpleDateFormat with the pattern yyyy-MM-dd. One
 * instance is never shared across threads, because SimpleDateFormat is not thread-safe.
 */
package org.fenberex.drivelive.ui.activity.activities;

import java.text.SimpleDateFormat;

final class DateFormatThreadLocal extends ThreadLocal<SimpleDateFormat> {
	@Override
	protected SimpleDateFormat initialValue() {
		return createDateFormat();
	}
	
	/**
	 * Called once per thread, on that thread's first get().
	 */
	protected SimpleDateFormat createDateFormat() {
		return new SimpleDateFormat("yyyy-MM-dd");
	}
}
