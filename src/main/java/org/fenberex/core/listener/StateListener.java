package org.fenberex.core.listener;

/**
 * Receives boolean flag changes. IoServiceClient also casts the implementation to Context.
 */
public abstract interface StateListener {
	 public abstract void onFlagChanged( boolean flag);
}
