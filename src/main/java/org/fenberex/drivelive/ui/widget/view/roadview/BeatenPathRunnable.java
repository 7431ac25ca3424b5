/*
 * Runnable that calls the target view's global-layout listener directly when run, outside a real
 * layout pass.
 */
package org.fenberex.drivelive.ui.widget.view.roadview;

class BeatenPathRunnable implements Runnable {
    final DkBeatenPathView target;

    BeatenPathRunnable(DkBeatenPathView target) {
        this.target = target;
    }

    @Override
    public void run() {
        target.layoutListener.onGlobalLayout();
    }
}
