package org.fenberex.core.listener;

/**
 * Receives integer level and code changes. IoServiceClient stores one as callback.
 */
public abstract interface IntEventListener {
	public abstract void onLevelChanged(int level);
	public abstract void onCodeChanged(int code);
}
