/*
 * Fling animation run off the UI thread: it moves the picker in steps of 10 px, sleeping 5 ms
 * between steps, then settles and snaps.
 */
package org.fenberex.drivelive.ui.widget.view;

class ScrollRunnable implements Runnable {
    final DkTrolleyView view;
    final int direction;

    ScrollRunnable(DkTrolleyView view, int direction) {
        this.view = view;
        this.direction = direction;
    }

    @Override
    public void run() {
        int i = 0;
        for (i = 0; i < view.itemHeight * 5; i += 10) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            view.offsetItems(direction > 0 ? i : i * -1);
        }
        // With itemHeight 32 the loop exits at i = 160, so this passes 150 or -150, the last
        // offset applied.
        view.releaseScroll(direction > 0 ? i - 10 : i * -1 + 10);
        view.snapToSelection();
    }
}
