/*
 * Builds a fullscreen countdown dialog whose text is refreshed by a PeriodicTask running through
 * the given handler. CountdownTicker rewrites the remaining seconds and reports onTimeout. The OK
 * button, handled by DismissClickListener, cancels the task and reports onConfirm.
 */
package org.fenberex.drivelive.util.roadrank;

import android.app.Dialog;
import android.os.Handler;
import android.widget.TextView;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.ui.activity.activities.roadrank.DkRoadRankMainActivity;
import org.fenberex.drivelive.ui.widget.view.PeriodicTask;

public class CountdownDialogs {
	public static Dialog showCountdownDialog(
			final DkRoadRankMainActivity activity,
			final String hint,
			final Handler handler,
			final long totalTime,
			final RoadRankCallback callback
	){
		final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		try{

			dialog.setContentView(R.layout.dialog_count_down);
			final TextView textView = (TextView) dialog.findViewById(R.id.tvTipsInfo);
			// hint is shown raw here, but CountdownTicker later uses it as a format string with
			// the remaining seconds as a long argument, so it needs a matching placeholder.
			textView.setText(hint);

			//初始化定时器
			final PeriodicTask countdown = new PeriodicTask(handler, 1000);
			dialog.findViewById(R.id.tvOk).setOnClickListener(new DismissClickListener(countdown, activity, dialog, callback));

			long startTime = System.currentTimeMillis();
			countdown.setListener(new CountdownTicker(startTime, totalTime, handler, countdown,
					activity, dialog, callback, textView, hint));
			handler.post(countdown);

			//生命周期状态为5时不显示
			if(activity.getActivityLife() != 5){
				dialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The dialog is returned even when setup threw, so callers always receive a non-null
		// Dialog.
		return dialog;

	}

	static void dismissIfShowing(DkRoadRankMainActivity activity, Dialog dialog) {
		if(activity.getActivityLife() != 5 &&
				dialog != null && dialog.isShowing()){
			dialog.dismiss();
		}
	}
}
