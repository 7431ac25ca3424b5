/*
 * Posted by CbResponseHandler; when run, it asks that handler's cube to post its queued callbacks.
 */
package com.welberix.roadrankad.io;

final class CbRetryRunnable implements Runnable {
	private CbResponseHandler handler;

	CbRetryRunnable(CbResponseHandler handler) {
		super();
		this.handler = handler;
	}

	public final void run() {
		this.handler.cube.postQueuedCb();
	}
}
