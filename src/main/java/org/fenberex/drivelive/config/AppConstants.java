/*
 * Sets the app's storage paths and mutable global settings once, at class load. rootDir is
 * fenberex/roadrank under external storage, cacheDir is built from rootDir, and imageDir from
 * cacheDir, so all three follow rootDir. mainActivityName holds DkSiCongActivity's class name.
 */
package org.fenberex.drivelive.config;

import android.os.Environment;

import org.fenberex.drivelive.ui.activity.activities.sicong.DkSiCongActivity;
import org.fenberex.drivelive.util.FileUtils;

public class AppConstants {
    /* 应用程序的根目录 */
    public static final String rootDir = FileUtils.resolveFile(
            Environment.getExternalStorageDirectory(), "fenberex", "roadrank").getAbsolutePath();
    /* 应用程序的缓存目录 */
    public static final String cacheDir = FileUtils.getPath(rootDir, "cache");
    /* 应用程序的图片缓存目录 */
    public static final String imageDir = FileUtils.getPath(cacheDir, "image");
    public static boolean autoUpdate = true;
    public static int retryCount = 5;
    public static int lastRetry = 0;
    public static boolean logEnabled = true;
    public static boolean debugMode = false;
    /* 启动的Activity */
    public static final String mainActivityName = DkSiCongActivity.class
            .getName();
}
