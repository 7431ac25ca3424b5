/*
 * Stores each RoadInfo on the DkBeatenPathView and forwards it, with the view's position, to
 * roadInfoChangeListener if one is set. There is no null check here, so null values are stored and
 * forwarded too.
 */
package org.fenberex.drivelive.ui.widget.view.roadview;

import rx.functions.Action1;

class RoadInfoResultAction implements Action1<RoadInfo> {

    final DkBeatenPathView pathView;

    RoadInfoResultAction(DkBeatenPathView pathView) {
        this.pathView = pathView;
    }

    @Override public void call(RoadInfo roadInfo) {
        handleRoadInfo(roadInfo);
    }

    public void handleRoadInfo(RoadInfo roadInfo) {
        pathView.roadInfo = roadInfo;
        if (null != pathView.roadInfoChangeListener) {
            pathView.roadInfoChangeListener.onRoadInfoChanged(pathView.position, roadInfo);
        }
    }
}
