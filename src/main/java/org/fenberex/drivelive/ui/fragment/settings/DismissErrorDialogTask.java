/*
 * Closes the failure dialog on the timer's thread once the delay ends, then cancels that timer so
 * its thread stops after this single run.
 */
package org.fenberex.drivelive.ui.fragment.settings;

import android.app.AlertDialog;

import java.util.Timer;
import java.util.TimerTask;

class DismissErrorDialogTask extends TimerTask {
    final SaveResponseListener outer;
    final AlertDialog dialog;
    final Timer timer;

    DismissErrorDialogTask(SaveResponseListener outer, AlertDialog dialog, Timer timer) {
        this.outer = outer;
        this.dialog = dialog;
        this.timer = timer;
    }

    @Override
    public void run() {
        dialog.dismiss();
        timer.cancel();
    }
}
