/*
 * Picks where the update APK is downloaded. getApkFile returns a fixed file name inside
 * downloadDir.
 */
package org.fenberex.drivelive.config;

import android.os.Environment;

import java.io.File;

import org.fenberex.drivelive.util.FileUtils;

public class DownloadPaths {
	public static String path = null;
	public static Boolean external = false;
	/**
	 * Evaluated once at class load, so a later change in whether storage is mounted does not move
	 * the directory.
	 */
	public static String downloadDir = FileUtils.getPath(
			FileUtils.isExternalStorageMounted() ? Environment
					.getExternalStorageDirectory().getAbsolutePath() : Environment
					.getDataDirectory().getAbsolutePath(), "download", "RoadRank");
	/**
	 * 获取apk文件
	 */
	public static File getApkFile() {
		return FileUtils.toFile(downloadDir, "WelbeRixApp_RoadRank.apk");
	}
}
