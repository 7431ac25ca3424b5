package com.welberix.roadrankad.io;

import android.location.Location;

/**
 * Sends one ad callback off the calling thread. All the work is done by cube.sendCb with the
 * values captured here.
 */
final class AdCallbackThread extends Thread {
	private final String accountId;
	private final String adId;
	private final int status;
	private final Location loc;
	private AdCube cube;

	AdCallbackThread(AdCube cube, String accountId, String adId, int status,
			Location loc) {
		super();
		this.cube = cube;
		this.accountId = accountId;
		this.adId = adId;
		this.status = status;
		this.loc = loc;
	}

	public final void run() {
		this.cube.sendCb(this.accountId, this.adId, this.status, this.loc);
	}
}
