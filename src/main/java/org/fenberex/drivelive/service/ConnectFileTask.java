package org.fenberex.drivelive.service;

import com.umeng.socialize.utils.Log;

import java.io.File;

import org.fenberex.drivelive.ui.activity.activities.sicong.DkSiCongActivity;
import org.fenberex.drivelive.util.FileUploader;

/**
 * Uploads the given file on whichever thread runs this task.
 */
class ConnectFileTask implements Runnable {

    final DkWelberixIOService service;
    final File file;

    ConnectFileTask(DkWelberixIOService ioService, File f) {
        service = ioService;
        file = f;
    }

    @Override
    public void run() {
        Log.e("toconn,", "toconn");
        // A stored recording goes out on the SiCong channel (send2near) when that screen is open.
        if (FileUploader.upload(file)) {
            DkSiCongActivity.sendEmptyMessage(3073);
        }
    }
}
