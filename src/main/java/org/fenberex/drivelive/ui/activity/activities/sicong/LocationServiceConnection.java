/*
 * Reads the bound road rank service's current location and road rank info once, passes them to the
 * activity, then unbinds.
 */
package org.fenberex.drivelive.ui.activity.activities.sicong;

import android.content.ComponentName;
import android.location.Location;
import android.os.IBinder;

import com.welberix.roadrank.io.RoadRankInfo;

import org.fenberex.drivelive.service.AbstractServiceConnection;
import org.fenberex.drivelive.service.RoadRankBinder;

class LocationServiceConnection extends AbstractServiceConnection {

	final DkSiCongActivity activity;

	LocationServiceConnection(DkSiCongActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		RoadRankBinder roadRankBinder = (RoadRankBinder) binder;
		Location location = roadRankBinder.getLocation();
		if (location != null) {
			// onLocationChangeEvent runs while mLocation still holds the previous fix; the new one
			// is stored only afterwards.
			this.activity.onLocationChangeEvent(location);
			this.activity.mLocation = location;
		}
		RoadRankInfo info = roadRankBinder.getRoadRankInfo();
		if (info != null) {
			this.activity.onGetRoadRankInfo(info);
		}

		// Unbinding here makes each bind a single read; later updates need a new bind.
		this.activity.unbindService(this);
	}
}
