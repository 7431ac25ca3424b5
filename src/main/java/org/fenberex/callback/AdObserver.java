/*
 * Empty interface; AdClient accepts an instance through setObserver.
 */
package org.fenberex.callback;

public interface AdObserver {
	
}
