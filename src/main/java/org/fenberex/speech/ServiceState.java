/*
 * Process-wide static state, starting at 1; the speech classes act only while it is 1.
 */
package org.fenberex.speech;

public class ServiceState {
	public static int state = 1;

	public static int getState() {
		return state;
	}

	public static void setState(int state) {
		ServiceState.state = state;
	}
}
