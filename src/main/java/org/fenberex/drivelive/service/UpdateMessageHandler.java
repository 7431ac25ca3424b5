/*
 * Handles messages for DkUpdateService. what 0 starts the check thread. what 1 follows a finished
 * download and either posts the install check or, for external paths, clears the in-progress flag
 * and broadcasts install_apk.
 */
package org.fenberex.drivelive.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import org.fenberex.drivelive.config.DownloadPaths;
import org.fenberex.drivelive.util.DkLogUtil;

/**
 * 接收下载完成后进行安装
 */
class UpdateMessageHandler extends Handler {
        final DkUpdateService updateService;

        UpdateMessageHandler(DkUpdateService updateService) {
            this.updateService = updateService;
        }

        @Override public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                DkLogUtil.info("DOWNLOAD_APK");
                updateService.startCheckThread();
                break;
            case 1:
                DkLogUtil.info("INSTALL_APK DkConfigParameter.GET_INTO=" + DownloadPaths.external);
                if (!DownloadPaths.external) {
                    // With no break this falls into default, which only breaks, so the result is
                    // the same.
                    updateService.postUpdateCheck();
                } else {
                    DkUpdateService.setUpdateCheckInProgress(false);
                    Intent intent = new Intent();
                    intent.setAction("install_apk");
                    updateService.sendBroadcast(intent);
                    break;
                }
            default:
                break;
        }
    }

}
