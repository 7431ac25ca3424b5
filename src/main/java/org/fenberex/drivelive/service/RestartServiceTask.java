/*
 * Timer task that cancels the service's timer and then asks the platform to start
 * DkWelberixIOService through the application context. On a running service, startService delivers
 * a new start command instead of making a second instance.
 */
package org.fenberex.drivelive.service;

import android.content.Intent;

import java.util.TimerTask;

import org.fenberex.drivelive.DkApplication;

class RestartServiceTask extends TimerTask {

    final DkWelberixIOService service;

    RestartServiceTask(DkWelberixIOService ioService) {
        service = ioService;
    }

    @Override
    public void run() {
        service.cancelTimer();
        service.startService(new Intent(DkApplication.getInstance(), DkWelberixIOService.class));
    }
}
