package org.fenberex.drivelive.ui.fragment.roadrank;

import org.fenberex.callback.AdCallback;
import org.fenberex.model.AdResponse;

/**
 * 实景图广告配置的回调
 */
class RoadRankRequestCallback implements AdCallback {
    final RoadRankPathFragment fragment;

    RoadRankRequestCallback(RoadRankPathFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(AdResponse response) {
        fragment.imageConfig = response;
        fragment.locationRequested = true;
    }

    @Override
    public void onFailure(String code, String error) {
        fragment.locationRequested = true;
    }
}
