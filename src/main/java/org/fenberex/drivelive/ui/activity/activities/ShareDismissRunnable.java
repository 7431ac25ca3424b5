/*
 * DkShareActivity posts this 5000 ms after starting a share. It closes the activity's loading
 * dialog through ShareHelper, reading the field when it runs rather than when it was posted.
 */
package org.fenberex.drivelive.ui.activity.activities;

import org.fenberex.drivelive.util.settings.ShareHelper;

class ShareDismissRunnable implements Runnable {
		
		final DkShareActivity activity;
		
		ShareDismissRunnable(DkShareActivity activity) {
			this.activity = activity;
		}
		@Override
		public void run() {
			ShareHelper.dismissDialog(activity, activity.loadingDialog);
		}
		
	}
