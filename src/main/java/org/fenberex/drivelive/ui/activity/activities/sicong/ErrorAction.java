/*
 * Rx error action that shows the failure's message as a toast through the activity.
 */
package org.fenberex.drivelive.ui.activity.activities.sicong;

import rx.functions.Action1;

class ErrorAction implements Action1<Throwable> {
	final DkSiCongActivity activity;

	ErrorAction(DkSiCongActivity activity) {
		this.activity = activity;
	}

	public void showError(Throwable error) {
		// String.valueOf turns a null message into the text "null".
		this.activity.showToastWorkThread(String.valueOf(error.getMessage()));
	}

	@Override
	public void call(Throwable error) {
		showError(error);
	}
}
