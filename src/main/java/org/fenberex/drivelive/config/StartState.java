/*
 * Holds a single mutable, process-wide integer that starts at 1.
 */
package org.fenberex.drivelive.config;

public class StartState {

	public static int initialState= 1;
}
