/*
 * Holds a single mutable, process-wide integer that starts at 0.
 */
package org.fenberex.drivelive.config;

public class ModeState {

	public static int mode =0;
}
