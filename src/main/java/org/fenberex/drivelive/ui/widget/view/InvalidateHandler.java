package org.fenberex.drivelive.ui.widget.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Redraws DkTrolleyView on the main thread when the scroll threads post what=1.
 */
class InvalidateHandler extends Handler {
    final DkTrolleyView view;

    InvalidateHandler(DkTrolleyView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            view.invalidate();
        }
    }
}
