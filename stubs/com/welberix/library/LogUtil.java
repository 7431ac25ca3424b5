/*
 * Stand-in for com.welberix.library.LogUtil (the road-rank vendor's SDK, which no registry
 * serves): a tagged logger that writes to android.util.Log while logging is switched on.
 */
package com.welberix.library;

import android.util.Log;

public class LogUtil {

	private final String tag;
	private boolean log;

	public LogUtil(String tag) {
		this.tag = tag;
	}

	public void setLog(boolean log) {
		this.log = log;
	}

	public void setLogFlag(boolean log) {
		setLog(log);
	}

	public void d(String msg) {
		if (log) Log.d(tag, String.valueOf(msg));
	}

	public void e(String msg) {
		if (log) Log.e(tag, String.valueOf(msg));
	}

	public void i(String msg) {
		if (log) Log.i(tag, String.valueOf(msg));
	}
}
