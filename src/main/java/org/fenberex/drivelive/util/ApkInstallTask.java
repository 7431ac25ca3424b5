/*
 * Deferred APK install step that UpdateInstallHelper posts after a delay. It reads the shared
 * static listener only when it runs, so a listener set during the delay still receives the file.
 */
package org.fenberex.drivelive.util;

import android.content.Context;

import java.io.File;

final class ApkInstallTask implements Runnable {
	final File apkFile;
	final Context context;
	ApkInstallTask(File apkFile, Context context){
		this.apkFile = apkFile;
		this.context = context;
	}
	@Override
	public void run() {
		if(UpdateInstallHelper.listener != null){// 将主动权暴露出去,让调用者自己决定何时安装
			UpdateInstallHelper.listener.onApkReady(apkFile);
		} else{// 否则立即安装
			ApkInstaller.installApk(context, apkFile);
		}

	}
};
