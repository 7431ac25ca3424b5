/*
 * Holds a log tag, which the constructor argument replaces, and an enabled flag.
 */
package org.fenberex.util;

public class Logger {
	
	private String tag = "LogUtil";
	private boolean enabled = true;
	
	public Logger(String tag) {
		super();
		this.tag = tag;
	}
}
