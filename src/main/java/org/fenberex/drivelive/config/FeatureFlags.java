/*
 * Holds a single mutable, process-wide boolean that starts as true.
 */
package org.fenberex.drivelive.config;

public class FeatureFlags {
	
	public static boolean enabled = true;

}
