package org.fenberex.drivelive.ui.widget.view;

/**
 * Moves all items of DkTrolleyView by pos in small steps, then commits the move.
 */
class AnimateToRunnable implements Runnable {
    final DkTrolleyView view;
    final int pos;

    AnimateToRunnable(DkTrolleyView view, int pos) {
        this.view = view;
        this.pos = pos;
    }

    @Override
    public void run() {
        int step = pos > 0 ? 2 : -2;
        for (int i = step; Math.abs(i) < Math.abs(pos); i += step) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                break;
            }
            view.offsetItems(i);
        }
        synchronized (view) {
            for (TrolleyItem item : view.items) {
                item.finishMove(pos);
            }
        }
        view.handler.sendEmptyMessage(1);
    }
}
