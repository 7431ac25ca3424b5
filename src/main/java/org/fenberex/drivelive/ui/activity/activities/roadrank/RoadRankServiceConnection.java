package org.fenberex.drivelive.ui.activity.activities.roadrank;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.fenberex.drivelive.service.AliveSocketBinder;

/**
 * Connection to the alive socket service: its messages go to the home screen's handler.
 */
class RoadRankServiceConnection implements ServiceConnection {

    final DkRoadRankMainActivity activity;

    RoadRankServiceConnection(DkRoadRankMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        ((AliveSocketBinder) binder).setCallback(activity.aliveReceiveCallback);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
