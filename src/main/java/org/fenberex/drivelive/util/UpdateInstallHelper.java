/*
 * Schedules installation of a downloaded update APK and caches whether an update is pending.
 * isUpdateReady checks once and refreshUpdateReady rechecks; both call installApkDelayed, which
 * posts an ApkInstallTask. That task consults the shared listener and either hands the file over
 * or installs it directly.
 */
package org.fenberex.drivelive.util;

import android.content.Context;
import android.os.Handler;

import java.io.File;

import org.fenberex.drivelive.DkApplication;
import org.fenberex.drivelive.config.DownloadPaths;
import org.fenberex.drivelive.service.DkUpdateService;

public class UpdateInstallHelper {
	
	private static boolean checkedOnce = false;
	private static boolean notifiedOnce = false;
	private static boolean updateReady = false;
	
	public static void installApkDelayed(Context context){
		File apkFile = new File(DownloadPaths.downloadDir, "WelbeRixApp_RoadRank.apk");
		if(apkFile.exists()){
			// A Handler created this way binds to the calling thread's Looper, so the caller must
			// be on a thread that has one, such as the main thread; the task runs there one second
			// later.
			Handler mHandler = new Handler();
			mHandler.postDelayed(new ApkInstallTask(apkFile, context), 1000);
		}
	}
	
	static ApkReadyListener listener;
	public static void setInstallListener(ApkReadyListener l){
		listener = l;
	}
	
	public static boolean isUpdateReady(){
		// This block runs only on the first call where an update check is due, and later calls
		// return the cached result.
		if (checkedOnce == false
				&& DkUpdateService.shouldCheckUpdate()) {
			installApkDelayed(DkApplication.getInstance());
			updateReady = DkUpdateService.isUpdating();
			checkedOnce = true;
		}
		return updateReady;
	}
	
	public static boolean refreshUpdateReady(){
		if (DkUpdateService.isUpdating() == true ) {
			if(DkUpdateService.shouldCheckUpdate()){
				installApkDelayed(DkApplication.getInstance());
				updateReady = true;
			}
		} else if(notifiedOnce == false 
				&& DkUpdateService.shouldCheckUpdate()){ // 若没有发现更新警报
			installApkDelayed(DkApplication.getInstance());
			notifiedOnce = true;
			updateReady = false;
		}
		return updateReady;
	}
}
