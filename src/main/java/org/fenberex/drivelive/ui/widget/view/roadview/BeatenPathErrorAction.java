/*
 * Rx error callback that holds a DkBeatenPathView; call delegates to handleError, which skips a
 * null throwable and otherwise reads its message without touching the view.
 */
package org.fenberex.drivelive.ui.widget.view.roadview;

import rx.functions.Action1;

class BeatenPathErrorAction implements Action1<Throwable> {

    final DkBeatenPathView pathView;

    BeatenPathErrorAction(DkBeatenPathView pathView) {
        this.pathView = pathView;
    }

    @Override public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(Throwable throwable) {
        if (null != throwable) {
            throwable.getMessage();
        }
    }
}
