/*
 * Install callback for ApkInstallRunnable: a success code sets DkUpdateService's
 * update-in-progress flag to true, and any other code sets it to false and logs the failure.
 */
package org.fenberex.drivelive.service;

import android.content.pm.IPackageInstallObserver;
import android.content.pm.PackageManager;

import org.fenberex.drivelive.util.DkLogUtil;

/**
 * 服务接受安装回调，安装成功或者安失败的回调处理
 */
class PackageInstallObserver extends IPackageInstallObserver.Stub {
    final DkUpdateService updateService;

    PackageInstallObserver(DkUpdateService updateService) {
        this.updateService = updateService;
    }

    @Override public void packageInstalled(String packageName, int i) {
        if (i == PackageManager.INSTALL_SUCCEEDED) {
            DkUpdateService.setUpdateCheckInProgress(true);
            DkLogUtil.info("install ");
        } else {
            DkUpdateService.setUpdateCheckInProgress(false);
            DkLogUtil.info("install failure");
        }
    }
}
