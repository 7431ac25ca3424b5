package org.fenberex.drivelive.ui.fragment.sicong;

import android.content.ComponentName;
import android.os.IBinder;

import org.fenberex.drivelive.service.AbstractServiceConnection;
import org.fenberex.drivelive.service.RoadRankBinder;

/**
 * 读取一次路况服务的位置并上传，然后解除绑定
 */
class RoadRankServiceConnection extends AbstractServiceConnection {
    final DkChannelFragment fragment;

    RoadRankServiceConnection(DkChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        fragment.roadRankService = (RoadRankBinder) service;
        fragment.uploadLocation(fragment.roadRankService.getLocation());
        if (fragment.getActivity() != null) {
            fragment.getActivity().unbindService(this);
        }
    }
}
