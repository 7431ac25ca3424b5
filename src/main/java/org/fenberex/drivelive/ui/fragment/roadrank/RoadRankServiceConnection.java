/*
 * Reads a one-time snapshot from the road-rank service once bound. The last search result, the
 * latest location and the road-rank info are copied into the fragment. The connection then unbinds
 * itself, so no further updates arrive through it.
 */
package org.fenberex.drivelive.ui.fragment.roadrank;

import android.content.ComponentName;
import android.location.Location;
import android.os.IBinder;

import com.RenveNia.WmSearchResult;

import org.fenberex.drivelive.service.AbstractServiceConnection;
import org.fenberex.drivelive.service.RoadRankBinder;

class RoadRankServiceConnection extends AbstractServiceConnection {
    final DkRoadRankFragment fragment;

    RoadRankServiceConnection(DkRoadRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        fragment.roadRankBinder = (RoadRankBinder) service;
        WmSearchResult result = fragment.roadRankBinder.getSearchResult();
        if (null != result) {
            fragment.wmSearchResult(result);
        }
        Location location = fragment.roadRankBinder.getLocation();
        if (null != location) {
            fragment.time = location.getTime();
            // Location speed is in metres per second; multiplying by 3.6 gives km/h, so 10 m/s
            // shows as 36 on the progress bar.
            fragment.mProgressCurrent = (float) (location.getSpeed() * 3.6);
            fragment.progressBar.setCurrentValues(fragment.mProgressCurrent);
        }

        fragment.roadRankInfo = fragment.roadRankBinder.getRoadRankInfo();

        fragment.getActivity().unbindService(this);
    }

}
