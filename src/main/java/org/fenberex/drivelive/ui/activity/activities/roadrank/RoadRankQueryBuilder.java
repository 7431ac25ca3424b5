package org.fenberex.drivelive.ui.activity.activities.roadrank;

import rx.functions.Func1;

import org.fenberex.drivelive.config.ServerSetting;

/**
 * Turns a traveller's head picture address into the URL it is fetched from.
 */
class RoadRankQueryBuilder implements Func1<String, String> {

    final DkRoadRankMainActivity activity;

    RoadRankQueryBuilder(DkRoadRankMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public String call(String headUrl) {
        return ServerSetting.resolve(headUrl);
    }
}
