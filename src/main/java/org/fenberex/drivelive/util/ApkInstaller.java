package org.fenberex.drivelive.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.util.List;

import org.fenberex.drivelive.config.DownloadPaths;
import org.fenberex.drivelive.ui.prefs.OauthStore;

/**
 * 安装 apk 及应用信息
 */
public class ApkInstaller {

	/** 交给系统安装界面安装 */
	public static void install(Context context, Uri uri) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void installApk(Context context, File apkFile) {
		install(context, Uri.fromFile(apkFile));
	}

	/** 本应用是否已安装在系统中 */
	public static boolean isInstalled(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0) != null;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** 前台任务的顶层 Activity 是否为 className */
	public static boolean isActivityRunning(Context context, String className) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
				&& className.equals(tasks.get(0).topActivity.getClassName());
	}

	/** 登录保存的账户 ID */
	public static String getAccountId(Context context) {
		return OauthStore.getInstance(context).getOauth().getAccountID();
	}

	/** 未登录时用设备 ID 作账户 ID */
	public static String getDefaultAccountId(Context context) {
		return DownloadPaths.path;
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
