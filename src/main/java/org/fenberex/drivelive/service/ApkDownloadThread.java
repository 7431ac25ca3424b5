/*
 * Downloads the update APK over HTTP into DkUpdateService.apkDirectory, named from the service's
 * updateInfo, and posts message 1 to the service handler once the stream ends. Nothing happens
 * unless external storage is mounted. URL and IO errors are printed and no message is sent, so the
 * install step follows only a fully read stream.
 */
package org.fenberex.drivelive.service;

import android.os.Environment;

import org.fenberex.drivelive.config.ServerSetting;
import org.fenberex.drivelive.util.DkLogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 下载apk线程
 */
class ApkDownloadThread extends Thread {

    final DkUpdateService updateService;

    ApkDownloadThread(DkUpdateService updateService) {
        this.updateService = updateService;
    }

    @Override public void run() {
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // The stored apkUrl is passed through ServerSetting.resolve before connecting, so
                // it may be a relative path.
                URL mUrl = new URL(ServerSetting.resolve(updateService.apkUrl));
                HttpURLConnection conn = (HttpURLConnection) mUrl.openConnection();
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                conn.connect();
                conn.getContentLength();
                is = conn.getInputStream();
                File file = new File(DkUpdateService.apkDirectory);

                // Creates the target directory first, since FileOutputStream fails when a parent
                // directory is missing.
                if (!file.exists()) {
                    file.mkdirs();
                }
                File ApkFile = new File(DkUpdateService.apkDirectory, updateService.updateInfo.getApkName());
                fos = new FileOutputStream(ApkFile);

                int count = 0;
                byte buf[] = new byte[1024];

                do {
                    // read returns -1 at end of stream, which ends the loop and triggers the
                    // install message; a partial read just writes numread bytes and continues.
                    int numread = is.read(buf);
                    count += numread;
                    if (numread <= 0) {
                        DkLogUtil.info("Download success");
                        updateService.handler.sendEmptyMessage(1);
                        break;
                    }
                    fos.write(buf, 0, numread);
                } while (true);
                } finally {
                    // Nested finally blocks make each close and the final disconnect run even if
                    // an earlier close throws.
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } finally {
                        try {
                            if (is != null) {
                                is.close();
                            }
                        } finally {
                            conn.disconnect();
                        }
                    }
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
