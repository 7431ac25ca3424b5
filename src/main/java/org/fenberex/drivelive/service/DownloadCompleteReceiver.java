/*
 * Handles DownloadManager completion broadcasts and installs the APK only for the download whose
 * id DkUpdateDownloadService stored.
 */
package org.fenberex.drivelive.service;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.fenberex.drivelive.util.ApkInstaller;

/**
 * Downloadmanager下载完成后接收广播
 */
class DownloadCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // -1 means no download, so a broadcast missing the extra, or arriving when no download is
        // pending, is ignored.
        if (downloadId != -1 && DkUpdateDownloadService.downloadId == downloadId) {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
            // Clearing the stored id before installing means a repeated broadcast for the same id
            // is ignored.
            DkUpdateDownloadService.downloadId = -1;
            ApkInstaller.install(context, uri);
        }
    }
}
