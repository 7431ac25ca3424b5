/*
 * Cancels the ticker's periodic countdown; CountdownTicker posts it to the handler when time runs
 * out.
 */
package org.fenberex.drivelive.util.roadrank;

class DismissRunnable implements Runnable {
	final CountdownTicker owner;

	DismissRunnable(CountdownTicker ownder) {
		this.owner = ownder;
	}

	@Override
	public void run() {
		owner.countdown.cancel();
	}
}
