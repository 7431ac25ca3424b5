/*
 * Callback receiving a downloaded APK so the caller chooses when to install it.
 */
package org.fenberex.drivelive.util;

import java.io.File;

public interface ApkReadyListener {
	
	void onApkReady(File apkFile);
}
