/*
 * Shows a NetworkErrorDialog when the network error broadcast arrives, at most one at a time.
 */
package org.fenberex.drivelive.ui.activity.activities.sicong;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.fenberex.drivelive.ui.clearcache.NetworkErrorDialog;

class NetworkErrorReceiver extends BroadcastReceiver {
    final DkSiCongActivity activity;

    NetworkErrorReceiver(DkSiCongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), "org.fenberex.roadrank.NETWORK_ERROR")) {
            // A dialog already open absorbs repeated broadcasts; the field is reset to null only
            // by the dismiss listener.
            if (this.activity.dialog == null) {
                this.activity.dialog = new NetworkErrorDialog();
                // The listener is attached before show, so even an immediate dismissal frees the
                // slot.
                this.activity.dialog.setDismissListener(new NetworkErrorDismissListener(this));
                this.activity.dialog.show(this.activity.getFragmentManager(), "org.fenberex.roadrank.NETWORK_ERROR");
            }
        }
    }
}
