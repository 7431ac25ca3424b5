package org.fenberex.drivelive.ui.activity.activities.roadrank;

import android.content.DialogInterface;

class DialogDismissListener implements android.content.DialogInterface.OnDismissListener {

    /** The receiver. */
    final NetworkErrorReceiver receiver;
    /**
     * Instantiates a new dialog dismiss listener.
     *
     * @param networkerrorreceiver the receiver that showed the dialog
     */
    DialogDismissListener(NetworkErrorReceiver networkerrorreceiver) {
        this.receiver = networkerrorreceiver;
    }

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnDismissListener#onDismiss(android.content.DialogInterface)
     */
    @Override
    public void onDismiss(DialogInterface dialoginterface) {
        // Clearing the field re-arms NetworkErrorReceiver, which only shows a dialog while
        // activity.dialog is null.
        receiver.activity.dialog = null;
    }
}
