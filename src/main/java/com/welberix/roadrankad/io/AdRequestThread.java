/*
 * Runs one ad request off the calling thread, taking speed and bearing from the captured Location
 * and the account, position and type from the cube.
 */
package com.welberix.roadrankad.io;

import android.location.Location;

final class AdRequestThread extends Thread {
	private final Location location;
	private AdCube cube;

	AdRequestThread(AdCube cube, Location location) {
		super();
		this.cube = cube;
		this.location = location;
	}

	public final void run() {
		// A null location sends speed 0 and bearing 0.
		float speed = 0.0f;
		if (this.location != null) {
			speed = this.location.getSpeed();
		}

		float direction = 0.0f;
		if (this.location != null) {
			direction = this.location.getBearing();
		}
		// A negative bearing is clamped to 0.
		if (direction < 0.0f) {
			direction = 0.0f;
		}

		// Longitude and latitude come from the cube, not from the location.
		this.cube.get(this.cube.getAccountID(), this.cube.getLongitude(),
				this.cube.getLatitude(), speed, direction, this.cube.getType());
	}
}
