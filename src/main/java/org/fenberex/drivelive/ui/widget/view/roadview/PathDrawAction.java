/*
 * Rx step for DkRoadPathView: each non-null path is drawn as a trend chart and then loaded. Null
 * results, which JsonToPathFunc returns for non-zero codes, are skipped.
 */
package org.fenberex.drivelive.ui.widget.view.roadview;

import org.fenberex.drivelive.data.response.roadrank.DkRspPath;

import rx.functions.Action1;

class PathDrawAction implements Action1<DkRspPath> {

    final DkRoadPathView pathView;

    PathDrawAction(DkRoadPathView pathView) {
        this.pathView = pathView;
    }

    @Override public void call(DkRspPath path) {
        handlePath(path);
    }

    public void handlePath(DkRspPath path) {
        if (null != path) {
            pathView.drawTrendChart(path);
            pathView.loadPath(path);
        }
    }
}
