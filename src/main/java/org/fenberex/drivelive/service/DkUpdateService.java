/*
 * Drives an app self-update: onCreate starts UpdateUrlThread, and the package-private entry points
 * start ApkDownloadThread, post ApkInstallRunnable on the handler, or run UpdateInfoTask on the
 * JSON address. downloadApk chooses between install and download by comparing an existing file's
 * length with apkLength and tells UpdateMessageHandler through message 1 or 0. Static flags hold
 * whether a silent update is running and the update-enabled state, readable without binding.
 */
package org.fenberex.drivelive.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import org.fenberex.drivelive.config.DownloadPaths;
import org.fenberex.drivelive.data.DkUpdateInfo;
import org.fenberex.drivelive.util.AppVersionUtil;
import org.fenberex.drivelive.util.DkLogUtil;

public class DkUpdateService extends Service {
    private static String updatePath = null;
    /**
     * Starts true, so shouldCheckUpdate returns false until setUpdateCheckInProgress stores false.
     */
    private static Boolean updateEnabled = true;
    static boolean silentUpdateRunning = false;

    private String jsonUrl = "http://update.example/download/ioapk/YJDK1/ExampleApp_RoadRank.json";
    public static String apkDirectory = DownloadPaths.downloadDir;
    String apkUrl = "https://update.example/download/ioapk/YJDK1/ExampleApp_RoadRank.apk";
    String apkFileName = "ExampleApp_RoadRank.apk";
    /**
     * Expected APK size in bytes, 0 until set; compared with the file length in downloadApk.
     */
    int apkLength = 0;
    URL updateUrl = null;
    HttpURLConnection connection = null;
    DkUpdateInfo updateInfo;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startSilentUpdate();
    }

    // 获取版本号，对应build.gradle下的versionCode
    int getLocalVersion(Context context) {
        // Falls back to 0 when reading the version code throws; the exception is only printed.
        int versionCode = 0;
        try {
            versionCode = AppVersionUtil.getVersionCode(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    Handler handler = new UpdateMessageHandler(this);

    /**
     * Message 1 means a file of the expected size exists; message 0 means a download is needed,
     * sent for a missing file and, after emptying the download directory, for a size mismatch,
     * e.g. apkLength 1000000 against a 600000-byte file.
     */
    void downloadApk(File file) {
        DkLogUtil.info("juageInstall-->start");
        if (file.exists()) {
            DkLogUtil.info("juageInstall-->file exist");
            if (file.length() == apkLength) {
                DkLogUtil.info("juageInstall-->file.length()==apk_length");
                handler.sendEmptyMessage(1);
            } else {
                DkLogUtil.info("juageInstall-->file.length()!=apk_length");
                deleteFolder(apkDirectory);
                handler.sendEmptyMessage(0);
            }
        } else {
            handler.sendEmptyMessage(0);
        }
    }

    public static boolean isUpdating() {
        return silentUpdateRunning;
    }

    /**
     * Deletes files under the folder recursively but keeps the directories. Returns false for a
     * missing path or a plain file, and true only when a subdirectory was found; a folder holding
     * a.apk and sub/ loses a.apk and sub's files and returns true, while a folder of files only
     * returns false.
     */
    public static boolean deleteFolder(String folderPath) {
        boolean flag = false;
        File file = new File(folderPath);
        if (!file.exists()) {
            return flag;
        }
        if (!file.isDirectory()) {
            return flag;
        }
        String[] tempList = file.list();
        File temp = null;
        for (int i = 0; i < tempList.length; i++) {
            // Avoids a doubled separator when the path already ends with one; the recursive call
            // below always joins with a slash.
            if (folderPath.endsWith(File.separator)) {
                temp = new File(folderPath + tempList[i]);
            } else {
                temp = new File(folderPath + File.separator + tempList[i]);
            }
            if (temp.isFile()) {
                temp.delete();
            }
            if (temp.isDirectory()) {
                deleteFolder(folderPath + "/" + tempList[i]);
                flag = true;
            }
        }
        return flag;
    }

    public DkUpdateService() {
    }

    static void setUpdateCheckInProgress(Boolean isForceUpdate) {
        updateEnabled = isForceUpdate;
    }

    static void isSlientUpgrade(boolean isSilentUpdate) {
        silentUpdateRunning = isSilentUpdate;
    }

    /**
     * True only while the stored update-enabled flag is false.
     */
    public static boolean shouldCheckUpdate() {
        return !getUpdateEnabled();
    }

    static void setUpdatePath(String apk_path_) {
        updatePath = apk_path_;
    }

    private void startSilentUpdate() {
        DkLogUtil.info("DkUpdateService -->startSilentUpdate()");
        Thread mThread = new UpdateUrlThread(this);
        mThread.start();
    }

    final void startCheckThread() {
        Thread mThread = new ApkDownloadThread(this);
        mThread.start();
    }

    final void postUpdateCheck() {
        handler.post(new ApkInstallRunnable(this));
    }

    /**
     * Any exception from creating or starting the task is only logged.
     */
    final void checkUpdate() {
        try {
            DkLogUtil.info("isUpdate-->jsonPath=" + jsonUrl);
            if (jsonUrl != null) {
                new UpdateInfoTask(this).execute(jsonUrl);
            }
        } catch (Exception e) {
            DkLogUtil.info("jsonPath error!");
        }
    }

    private static Boolean getUpdateEnabled() {
        return updateEnabled;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
