/*
 * Handles the countdown dialog's OK button: cancels the periodic countdown, closes the dialog if
 * it is still showing, then reports onConfirm to the callback.
 */
package org.fenberex.drivelive.util.roadrank;

import android.app.Dialog;
import android.view.View;

import org.fenberex.drivelive.ui.activity.activities.roadrank.DkRoadRankMainActivity;
import org.fenberex.drivelive.ui.widget.view.PeriodicTask;

final class DismissClickListener implements View.OnClickListener {
	final PeriodicTask countdown;
	final DkRoadRankMainActivity activity;
	final Dialog dialog;
	final RoadRankCallback callback;

	DismissClickListener(PeriodicTask countdown, DkRoadRankMainActivity activity, Dialog dialog, RoadRankCallback callback) {
		this.countdown = countdown;
		this.activity = activity;
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		countdown.cancel();
		CountdownDialogs.dismissIfShowing(activity, dialog);
		callback.onConfirm();
	}
}
