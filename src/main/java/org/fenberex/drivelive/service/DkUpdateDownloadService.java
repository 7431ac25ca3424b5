/*
 * Downloads the update APK through the system DownloadManager while the service is started. A
 * start command enqueues a download only when the static downloadId is -1, deleting any old APK
 * file first, so repeated starts do not queue duplicates. onDestroy unregisters the completion
 * receiver, removes the queued download and resets the id to -1; binding throws.
 */
package org.fenberex.drivelive.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.IBinder;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.config.DownloadPaths;
import org.fenberex.drivelive.config.ServerSetting;

public class DkUpdateDownloadService extends Service {

    private DownloadCompleteReceiver downloadReceiver;
    private DownloadManager downloadManager;
    /**
     * -1 means nothing is queued; being static, it persists across service instances in the same
     * process.
     */
    static long downloadId = -1;

    private void registerDownloadReceiver() {
        downloadReceiver = new DownloadCompleteReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadReceiver, intentFilter);
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }


    @Override
    public void onCreate() {
        super.onCreate();
        registerDownloadReceiver();
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(downloadReceiver);
        downloadManager.remove(downloadId);
        downloadId = -1;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (downloadId == -1) {
            DownloadPaths.getApkFile().delete();
            // The address is passed through ServerSetting.resolve before parsing.
            Uri uri = Uri.parse(ServerSetting.resolve("https://update.example/download/ioapk/YJDK1/ExampleApp_RoadRank.apk"));
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setTitle(getString(R.string.sys_download_apk));
            request.setDestinationUri(Uri.fromFile(DownloadPaths.getApkFile()));
            request.allowScanningByMediaScanner();

            // The system notification is shown while the download runs.
            int visibility = DownloadManager.Request.VISIBILITY_VISIBLE;

            request.setNotificationVisibility(visibility);
            downloadId = downloadManager.enqueue(request);
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
