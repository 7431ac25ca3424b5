/*
 * Handles a fetched path for DkBeatenPathView: stores it in pathInfo, notifies the optional
 * pathChangeListener with the view's position, then draws the trend chart and loads the path; a
 * null path is ignored.
 */
package org.fenberex.drivelive.ui.widget.view.roadview;

import org.fenberex.drivelive.data.response.roadrank.DkRspPath;

import rx.functions.Action1;

class BeatenPathResultAction implements Action1<DkRspPath> {

    final DkBeatenPathView pathView;

    BeatenPathResultAction(DkBeatenPathView pathView) {
        this.pathView = pathView;
    }

    @Override public void call(DkRspPath path) {
        handlePath(path);
    }

    public void handlePath(DkRspPath path) {
        if (null != path) {
            // pathInfo is assigned before the listener runs, so a listener that reads the view
            // already sees the new path.
            pathView.pathInfo = path;
            if (null != pathView.pathChangeListener) {
                pathView.pathChangeListener.onPathChanged(pathView.position, path);
            }
            pathView.drawTrendChart(path);
            pathView.loadPath(path);
        }
    }
}
