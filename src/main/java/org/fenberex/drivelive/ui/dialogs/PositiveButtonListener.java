/*
 * Turns a positive-button view click into an OnClickListener call with the owning dialog and
 * BUTTON_POSITIVE. The listener must be non-null, and closing the dialog is left to it.
 */
package org.fenberex.drivelive.ui.dialogs;

import android.content.DialogInterface;
import android.view.View;

class PositiveButtonListener implements View.OnClickListener {
    final MessageDialog dialog;
    final DialogInterface.OnClickListener listener;

    PositiveButtonListener(MessageDialog dialog, DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
