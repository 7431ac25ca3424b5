/*
 * Runs on each countdown tick. It measures wall-clock time since startTime and either rewrites the
 * hint with the seconds left or, once totalTime has passed, stops the task, closes the dialog and
 * reports onTimeout.
 */
package org.fenberex.drivelive.util.roadrank;

import android.app.Dialog;
import android.os.Handler;
import android.widget.TextView;

import org.fenberex.drivelive.ui.activity.activities.roadrank.DkRoadRankMainActivity;
import org.fenberex.drivelive.ui.widget.view.PeriodicTask;
import org.fenberex.drivelive.ui.widget.view.TickListener;

final class CountdownTicker implements TickListener {
	final long startTime;
	final long totalTime;
	final Handler handler;
	final PeriodicTask countdown;
	final DkRoadRankMainActivity activity;
	final Dialog dialog;
	final RoadRankCallback callback;
	final TextView textView;
	final String hint;

	CountdownTicker(long startTime, long totalTime, Handler handler, PeriodicTask countdown,
				  DkRoadRankMainActivity activity, Dialog dialog, RoadRankCallback callback, TextView textView, String hint) {

		this.startTime = startTime;
		this.totalTime = totalTime;
		this.handler = handler;
		this.countdown = countdown;
		this.activity = activity;
		this.dialog = dialog;
		this.callback = callback;
		this.textView = textView;
		this.hint = hint;
	}

	@Override
	public void onTick() {
		long now = System.currentTimeMillis();
		if(now - startTime > totalTime){
			// Cancellation goes through the handler, so it runs after this tick returns rather
			// than inside it.
			handler.post(new DismissRunnable(this));
			CountdownDialogs.dismissIfShowing(activity, dialog);
			callback.onTimeout();
		}else{
			// Integer division plus one: with totalTime 10000 and 2500 ms elapsed, 7500/1000 + 1 =
			// 8. At exactly 10000 ms it still shows 1, because timeout needs elapsed strictly
			// greater than totalTime.
			long remaing = ((totalTime - (now - startTime))/1000 + 1);
			textView.setText(String.format(hint, remaing));
		}
	}
}
