/*
 * Looks up the device id on its own thread and stores it in the static DownloadPaths.path. A
 * non-blank id sends message 1 to the IO service's handler, and WelberixHandler answers that
 * message by calling initSdk. WelberixHandler's code 22 runs the same lookup again on the
 * handler's thread.
 */
package org.fenberex.drivelive.service;

import android.os.Looper;

import org.fenberex.core.log.MtLogUtil;
import org.fenberex.core.log.StringUtils;
import org.fenberex.drivelive.config.DownloadPaths;
import org.fenberex.drivelive.util.DeviceIdHelper;

class DeviceIdThread extends Thread {

    final DkWelberixIOService service;

    DeviceIdThread(DkWelberixIOService ioService) {
        service = ioService;
    }

    @Override
    public void run() {
        // Gives this worker thread a looper before the lookup runs with the service as context.
        Looper.prepare();
        DownloadPaths.path = DeviceIdHelper.getDeviceId("YJDK1", service);
        MtLogUtil.log("DEVICEID = " + DownloadPaths.path);
        if (!StringUtils.isBlank(DownloadPaths.path)) {
            // Only a non-blank id counts as success here, so an empty or whitespace id sends
            // nothing.
            service.handler.sendEmptyMessage(1);
        } else if ("AL001".equals("YJDK1")) {// aliyun
            MtLogUtil.log("AL001  DEVICEID = " + DownloadPaths.path);
            if (service.aliyunReceiver == null) {
                MtLogUtil.log("onCreate+aliyunGetDeviceIdRegistReiver");
                service.registerAliyunReceiver();
            }
        }
        // Quitting before loop makes loop return at once, so the thread ends right after the
        // lookup.
        Looper.myLooper().quit();
        Looper.loop();
    }
}
