/*
 * Runs a background task that shows a progress dialog while it works, but only when built from an
 * Activity with Config.isShowDialog on. The dialog opens in onPreExecute and closes in
 * onPostExecute, and Back cancels the task.
 */
package com.umeng.socialize.common;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.view.Gravity;
import android.view.KeyEvent;

import com.umeng.socialize.Config;
import com.umeng.socialize.utils.SocializeUtils;

public class QueuedWork {


	public static abstract class DialogThread<T> extends UMAsyncTask<T> {
		Dialog dialog = null;

		public DialogThread(Context context) {
			// ！！！！！注意
			// 只有Activity 才能弹出dialog
			// Service 没有UI
			if (context instanceof Activity && Config.isShowDialog) {
				// A dialog preset in Config is reused for this task rather than building a new
				// ProgressDialog.
				if (Config.dialog != null) {
					dialog = Config.dialog;
				} else {
					dialog = new ProgressDialog(context);
					dialog.getWindow().setGravity(Gravity.CENTER); // 居中显示
				}

				dialog.setOwnerActivity((Activity) context);
				dialog.setOnKeyListener(new OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
							KeyEvent event) {
						if (keyCode == KeyEvent.KEYCODE_BACK
								&& event.getAction() == KeyEvent.ACTION_DOWN
								&& event.getRepeatCount() == 0) {

							// Only the first Back press-down cancels the task; the flag is set
							// back to true and the preset dialog dropped, so later tasks build
							// their own.
							DialogThread.this.cancel(true);
							Config.isShowDialog = true;
							if (Config.dialog != null) {
								Config.dialog = null;
							}

							return true;
						}
						return false;
					}
				});

			}
		}

		@Override
		protected void onPostExecute(T t) {
			super.onPostExecute(t);
			// dialog is still null here if the context was not an Activity or dialogs were off.
			SocializeUtils.safeCloseDialog(dialog);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			SocializeUtils.safeShowDialog(dialog);
		}
	}


}
