/*
 * Receives an APK file for the login screen, but onApkReady is empty, so nothing happens when it
 * fires.
 */
package org.fenberex.drivelive.ui.activity.activities;

import java.io.File;

import org.fenberex.drivelive.util.ApkReadyListener;

class LoginFileCallback implements ApkReadyListener {
	
	final DkLoginActivity activity;
	
	LoginFileCallback(DkLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onApkReady(File apk) {
	}
	
}
