/*
 * Reacts to the network-error broadcast by showing one error dialog on the activity. The
 * activity's dialog field is the guard: it is set here when the dialog is shown and cleared by
 * DialogDismissListener on dismissal, so broadcasts that arrive while a dialog is open are
 * ignored.
 */
package org.fenberex.drivelive.ui.activity.activities.roadrank;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.fenberex.drivelive.ui.clearcache.NetworkErrorDialog;

class NetworkErrorReceiver extends BroadcastReceiver {

    /** The activity. */
    final DkRoadRankMainActivity activity;

    /**
     * Instantiates a new network error receiver.
     *
     * @param activity the enclosing activity
     */
    NetworkErrorReceiver(DkRoadRankMainActivity activity) {
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // This receiver drops any other action.
        if (TextUtils.equals(action, "org.fenberex.roadrank.NETWORK_ERROR"))
            if (activity.dialog == null) {
                activity.dialog = new NetworkErrorDialog();
                activity.dialog.setDismissListener(new DialogDismissListener(this));
                activity.dialog.show(activity.getFragmentManager(), "org.fenberex.roadrank.NETWORK_ERROR");
            }
    }
}
