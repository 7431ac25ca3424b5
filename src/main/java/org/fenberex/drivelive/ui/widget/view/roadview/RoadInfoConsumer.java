package org.fenberex.drivelive.ui.widget.view.roadview;

import rx.functions.Action1;

/**
 * Stores the computed road summary on the road path view and notifies its listener.
 */
class RoadInfoConsumer implements Action1<RoadInfo> {
    final DkRoadPathView pathView;

    RoadInfoConsumer(DkRoadPathView pathView) {
        this.pathView = pathView;
    }

    @Override
    public void call(RoadInfo roadInfo) {
        pathView.trendData = roadInfo;
        if (null != pathView.pathInfo) {
            pathView.pathInfo.onRoadInfoChanged(pathView.position, roadInfo);
        }
    }
}
