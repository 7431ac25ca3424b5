/*
 * Installs the downloaded APK from apkDirectory through HiddenPackageManager, with a
 * PackageInstallObserver reporting the result back to DkUpdateService. When DownloadPaths.external
 * is set it skips installing and only clears the update-in-progress flag.
 */
package org.fenberex.drivelive.service;

import android.content.pm.HiddenPackageManager;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import org.fenberex.drivelive.config.DownloadPaths;
import org.fenberex.drivelive.util.DkLogUtil;

import java.io.File;

/**
 * 安装的具体工作类
 */
class ApkInstallRunnable implements Runnable {
    final DkUpdateService updateService;

    ApkInstallRunnable(DkUpdateService updateService) {
        this.updateService = updateService;
    }

    @Override public void run() {
        // Without a directory or an APK name there is no file to install, so the run ends here.
        if (DkUpdateService.apkDirectory == null || TextUtils.isEmpty(updateService.updateInfo.getApkName())) {
            return;
        }

        Uri mPackageURI = Uri.fromFile(new File(DkUpdateService.apkDirectory, updateService.updateInfo.getApkName()));
        PackageManager pm = updateService.getPackageManager();

        int installFlags = 0;
        try {
            // If the package is already known, including one uninstalled with its data kept, the
            // replace flag is set; NameNotFoundException leaves flags at 0 for a fresh install.
            PackageInfo pi = updateService.getPackageManager().getPackageInfo(updateService.updateInfo.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES);
            if (pi != null) {
                installFlags |= PackageManager.INSTALL_REPLACE_EXISTING;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        PackageInstallObserver observer = new PackageInstallObserver(updateService);
        try {
            if (!DownloadPaths.external) {
                HiddenPackageManager.installPackage(pm, mPackageURI, observer, installFlags, updateService.updateInfo.getPackageName());
            } else {
                DkUpdateService.setUpdateCheckInProgress(false);
            }
        } catch (Exception e) {
            DkUpdateService.setUpdateCheckInProgress(false);
            DkLogUtil.info("install failure");
        }
    }
}
