package org.fenberex.drivelive.service;

import com.umeng.socialize.utils.Log;

import java.io.File;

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
        FileUploader.upload(file);
    }
}
