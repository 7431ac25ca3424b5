/*
 * Runnable that ticks its listener and then reposts itself on the handler after delay
 * milliseconds, repeating until cancel. The caller must post or run it once to start the cycle.
 */
package org.fenberex.drivelive.ui.widget.view;

import android.os.Handler;

public class PeriodicTask implements Runnable {
	private Handler handler;

	private boolean cancelled;

	private long delay;

	private TickListener listener;

	public PeriodicTask(Handler handler, long delay) {
		this.handler = handler;
		this.delay = delay;
		listener = null;
		cancelled = false;
	}

	public PeriodicTask(Handler handler, long delay, TickListener listener) {
		this.handler = handler;
		this.delay = delay;
		this.listener = listener;
		cancelled = false;
	}

	/**
	 * The flag stops a run that is already under way from reposting, and removeCallbacks drops any
	 * queued run.
	 */
	public void cancel() {
		cancelled = true;
		if (handler != null) {
			handler.removeCallbacks(this);
		}
	}

	public void setListener(TickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		if (!cancelled) {
			if (listener != null) {
				listener.onTick();
			}

			if (handler != null) {
				handler.postDelayed(this, delay);
			}
		}
	}
}
