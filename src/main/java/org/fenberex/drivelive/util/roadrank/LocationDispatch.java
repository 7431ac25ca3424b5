/*
 * Carries one replayed Location to the main-looper handler; when run there, it passes the Location
 * to the replay task's action.
 */
package org.fenberex.drivelive.util.roadrank;

import android.location.Location;

class LocationDispatch implements Runnable {
	final Location location;
	final AssetReplayTask owner;

	LocationDispatch(AssetReplayTask owner, Location location) {
		this.owner = owner;
		this.location = location;
	}

	@Override
	public void run() {
		owner.locationAction.call(location);
	}
}
