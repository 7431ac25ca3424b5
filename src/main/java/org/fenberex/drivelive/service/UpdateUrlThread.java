/*
 * Resolves the APK URL and opens a connection to read its content length into DkUpdateService,
 * then marks an update check in progress and runs checkUpdate.
 */
package org.fenberex.drivelive.service;

import android.os.Looper;

import org.fenberex.drivelive.config.ServerSetting;
import org.fenberex.drivelive.util.DkLogUtil;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 升级线程
 */
class UpdateUrlThread extends Thread {
    final DkUpdateService updateService;

    UpdateUrlThread(DkUpdateService updateService) {
        this.updateService = updateService;
    }

    @Override public void run() {
        // Looper.prepare lets a Handler be created on this thread, and Looper.loop below then
        // keeps the thread alive to process its messages.
        Looper.prepare();
        try {
            updateService.updateUrl = new URL(ServerSetting.resolve(updateService.apkUrl));
            DkLogUtil.info("DkUpdateService-->url=" + updateService.updateUrl + ",apkPath=" + updateService.apkUrl);
            updateService.connection = (HttpURLConnection) updateService.updateUrl.openConnection();
            updateService.connection.connect();
            // getContentLength gives -1 when the server sends no length.
            updateService.apkLength = updateService.connection.getContentLength();
            DkLogUtil.info("DkUpdateService-->apk_length=" + updateService.apkLength);
        } catch (Exception e) {
            DkLogUtil.info("DkUpdateService exception");
            e.printStackTrace();
        }
        // Runs even when the connection failed, so checkUpdate still executes with whatever fields
        // were set.
        DkUpdateService.setUpdateCheckInProgress(true);
        updateService.checkUpdate();
        Looper.loop();
    }
}
