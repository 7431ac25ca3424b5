package org.fenberex.drivelive.ui.widget.view.roadview;

import android.content.ComponentName;
import android.location.Location;
import android.os.IBinder;

import com.welberix.roadrank.io.RoadRankInfo;

import org.fenberex.drivelive.service.AbstractServiceConnection;
import org.fenberex.drivelive.service.RoadRankBinder;

/**
 * Service connection that stores the RoadRankBinder on the view once the service binds. It then
 * pushes the service's current road-rank info and location into the view.
 */
class RoadRankConnection extends AbstractServiceConnection {
    final DkRoadRankView roadRankView;

    RoadRankConnection(DkRoadRankView roadRankView) {
        this.roadRankView = roadRankView;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast throws ClassCastException if the service hands back a binder of another type.
        roadRankView.roadRankBinder = (RoadRankBinder) service;
        RoadRankInfo roadRankInfo = roadRankView.roadRankBinder.getRoadRankInfo();
        // Either value may be null and is then skipped; the binder stays stored regardless.
        if (roadRankInfo != null) {
            roadRankView.processRoadInfo(roadRankInfo);
        }

        // Location is processed after road info, so processLocation runs with the road info
        // already applied.
        Location currentLocation = roadRankView.roadRankBinder.getLocation();
        if (currentLocation != null) {
            roadRankView.processLocation(currentLocation);
        }
    }
}
