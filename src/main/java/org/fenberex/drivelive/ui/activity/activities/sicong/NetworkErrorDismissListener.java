/*
 * Clears the activity's dialog field when the network error dialog closes, so NetworkErrorReceiver
 * can show a new one on the next error broadcast.
 */
package org.fenberex.drivelive.ui.activity.activities.sicong;

import android.content.DialogInterface;

class NetworkErrorDismissListener implements DialogInterface.OnDismissListener {

        final NetworkErrorReceiver receiver;

        NetworkErrorDismissListener(NetworkErrorReceiver receiver) {
            this.receiver = receiver;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            this.receiver.activity.dialog = null;
        }

    }
