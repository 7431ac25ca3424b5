/*
 * Fetches update JSON from the URL given as the first execute argument on a background thread. On
 * the main thread it then parses the JSON, stores the raw text in prefs, and uses the first entry
 * to decide whether DkUpdateService should download the APK.
 */
package org.fenberex.drivelive.service;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;
import java.util.List;

import org.fenberex.drivelive.data.DkUpdateInfo;
import org.fenberex.drivelive.ui.prefs.PrefsUtil;
import org.fenberex.drivelive.util.FileUtils;
import org.fenberex.drivelive.util.HttpFetcher;
import org.fenberex.drivelive.util.JsonUtils;
import org.fenberex.drivelive.util.DkLogUtil;

/**
 * 异步任务
 */
class UpdateInfoTask extends AsyncTask<String, Exception, String> {
    final DkUpdateService updateService;

    UpdateInfoTask(DkUpdateService updateService) {
        this.updateService = updateService;
    }

    @Override protected String doInBackground(String... params) {
        return fetchUpdateInfo(params);
    }

    @Override protected void onPostExecute(String json) {
        handleUpdateInfo(json);

    }

    protected String fetchUpdateInfo(String... param) {
        // Requires at least one argument, the URL; any others are ignored.
        return HttpFetcher.fetchContent(param[0]);
    }

    protected void handleUpdateInfo(String content) {
        // Empty or null content stops here, before anything is parsed or stored.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        try {
            List<DkUpdateInfo> infos = JsonUtils.getGson().fromJson(
                    content, new UpdateInfoListType(UpdateInfoTask.this).getType());
            // The raw JSON is saved before the entries are checked, so an empty list still
            // replaces the stored data.
            PrefsUtil.getNamedPrefs(updateService, "UPDATE_DATA").edit().putString("UPDATE_DATA", content).commit();
            if (infos != null && !infos.isEmpty()) {
                // Only the first entry is used, and it becomes the service's shared updateInfo for
                // the download and install steps.
                updateService.updateInfo = infos.get(0);

                // 如果从更新信息中得到更新路径
                String path = updateService.updateInfo.getUpdateInfo();
                if (!TextUtils.isEmpty(path)) {
                    DkUpdateService.setUpdatePath(path);
                }

                File apkFile = FileUtils.toFile(DkUpdateService.apkDirectory, updateService.updateInfo.getApkName());
                int remoteVersion = updateService.updateInfo.getVersionNumber();
                int localVersion = updateService.getLocalVersion(updateService);
                /**
                 * 注意目录不是文件 取apk 存放的目录
                 */
                DkLogUtil.info("download path=" + DkUpdateService.apkDirectory + ",slientInstall=" + updateService.updateInfo.isSlientInstall());
                DkLogUtil.info("localVersion=" + localVersion + ",remoteVersion=" + remoteVersion);
                // When the versions match, any stored APK is stale, so the download folder is
                // cleared.
                if (remoteVersion == localVersion) {
                    DkUpdateService.deleteFolder(DkUpdateService.apkDirectory);
                }
                DkUpdateService.isSlientUpgrade(DkUpdateService.silentUpdateRunning);
                /**
                 * 静默安装
                 */
                if (updateService.updateInfo.isSlientInstall()) {
                    // Silent install downloads on any version difference, including a lower remote
                    // version. For example, local 5 and remote 4 downloads here but not on the
                    // non-silent path, which needs remote greater than local.
                    if (localVersion != remoteVersion) {
                        updateService.downloadApk(apkFile);
                    }
                }
                else if (localVersion < remoteVersion) {
                    updateService.downloadApk(apkFile);
                }
            }
        } catch (Exception ex) {
            // Parse and file errors are only logged, leaving updateInfo as set so far.
            DkLogUtil.info("handleUpdateInfo error: " + ex);
        }
    }
}
