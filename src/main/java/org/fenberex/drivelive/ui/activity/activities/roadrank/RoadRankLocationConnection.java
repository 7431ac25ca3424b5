package org.fenberex.drivelive.ui.activity.activities.roadrank;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.IBinder;

import com.welberix.roadrank.io.RoadRankInfo;

import org.fenberex.drivelive.service.RoadRankBinder;

/**
 * One-shot binding to the road-rank service: the panel gets the last location and road info at
 * once, then the connection unbinds; later changes arrive by EventBus.
 */
class RoadRankLocationConnection implements ServiceConnection {

    final DkRoadRankMainActivity activity;

    RoadRankLocationConnection(DkRoadRankMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        RoadRankBinder roadRankBinder = (RoadRankBinder) binder;
        Location location = roadRankBinder.getLocation();
        if (location != null) {
            activity.onLocationChanged(location);
        }
        RoadRankInfo info = roadRankBinder.getRoadRankInfo();
        if (info != null) {
            activity.onGetRoadRankInfo(info);
        }
        activity.unbindService(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
