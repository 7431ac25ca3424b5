/*
 * Leaves the guide pager for the login screen. It starts DkLoginActivity from the pager, then
 * finishes the pager so that Back does not return to it.
 */
package org.fenberex.drivelive.ui.activity.activities;

import android.content.Intent;

/**
 * 离开引导页面，进入登录页面
 */
class GuideLoginLauncher implements Runnable {
	
	final DkGuidePagerActivity activity;
	
	GuideLoginLauncher(DkGuidePagerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Intent intent = new Intent(this.activity, DkLoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
	}
	
}
