/*
 * Binds once to the location service: on connect it keeps the binder on the fragment, passes any
 * current location to the fragment, and unbinds right away.
 */
package org.fenberex.drivelive.ui.fragment.settings;

import android.content.ComponentName;
import android.location.Location;
import android.os.IBinder;

import org.fenberex.drivelive.service.AbstractServiceConnection;
import org.fenberex.drivelive.service.RoadRankBinder;

class LocationServiceConnection extends AbstractServiceConnection {
    final DkSettingsUserInfoFragment fragment;

    LocationServiceConnection(DkSettingsUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName ComponentName,
                                   IBinder localBinder) {
        fragment.rankService = (RoadRankBinder) localBinder;
        Location location = fragment.rankService.getLocation();
        // A null location skips the update, leaving the fragment's position as it was.
        if (location != null) {
            fragment.updateLocation(location);
        }
        // A detached fragment has no activity, so the unbind is skipped then.
        if (fragment.getActivity() != null) {
            fragment.getActivity().unbindService(this);
        }
    }

}
