/*
 * Starts or winds down the app's services in response to power, boot and command broadcasts. Boot,
 * sleep-out and ACC-on actions cancel any pending shutdown and start service 0. Shutdown, sleep-in
 * and ACC-off actions stop playback and recording, then arm a static Timer whose ShutdownTask
 * first exits the SDK and then ends the process. A status request is answered through
 * WorkStatusBroadcaster, and the rouse-service action starts the service given in its SERVICE
 * extra.
 */
package org.fenberex.drivelive.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import java.util.Timer;
import java.util.TimerTask;

import org.fenberex.drivelive.service.DkWelberixIOService;
import org.fenberex.drivelive.service.ServiceController;
import org.fenberex.drivelive.util.DkLogUtil;
import org.fenberex.drivelive.util.PlayControl;

public class DkReceiver extends BroadcastReceiver {
    private static Timer timer=null;
    private static TimerTask timerTask=null;

    /**
     * Runs on the main thread from the wake branch and on the timer thread from ShutdownTask's
     * second run. Clearing both fields lets the next stop broadcast arm a fresh task whose run
     * count starts at 0.
     */
    final void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Null checks keep repeated stop broadcasts from starting a second timer; the fields are static
     * as each manifest broadcast gets a new instance. The first run comes after 5000 ms and the
     * next 5000 ms later, so the exit lands about 10 s after the first stop broadcast.
     */
    private void startTimer(Context context) {
        if (timerTask == null) {
            timerTask = new ShutdownTask(this, context);
        }
        if (timer == null && timerTask != null) {
            timer = new Timer();
            timer.schedule(timerTask, 5000, 5000);
        }
    }

    /**
     * Sends through LocalBroadcastManager, so only receivers registered with this app's local
     * manager get it. Its action matches the last branch of onReceive, so a value of 2, for
     * example, arrives as SERVICE=2.
     */
    public static void sendServiceCommand(Context context, int service) {
        Intent intent = new Intent("action.org.roadrank.rouse.service");
        intent.putExtra("SERVICE", service);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private void handleServiceCommand(Context context, Intent intent) {
        // -1 means the SERVICE extra is missing, and that case is skipped rather than passed to
        // ServiceController.
        int service = intent.getIntExtra("SERVICE", -1);
        if (service != -1) {
            ServiceController.startService(service);
        }
    }
    private void handleShutdown(Context context) {
        // Playback and recording stop at once, and only the process exit waits for the timer.
        PlayControl.stopPlay();
        DkWelberixIOService.forceStopRecord();
        this.startTimer(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DkLogUtil.info("DkMainReceiver " + intent.getAction());
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())
                || "android.intent.action.ACTION_DK_COMMAND_SLEEP_OUT".equals(intent.getAction())
                || "android.intent.action.ACC_ON_KEYEVENT".equals(intent.getAction())) {
            // Cancelling before the 10 s window ends keeps the process from exiting.
            cancelTimer();
            ServiceController.startService(0);
        } else if ("android.intent.action.ACTION_SHUTDOWN".equals(intent.getAction())
                || "android.intent.action.ACTION_DK_COMMAND_SLEEP_IN".equals(intent.getAction())
                || "android.intent.action.ACC_OFF_KEYEVENT".equals(intent.getAction())) {
            handleShutdown(context);
        } else if (("android.intent.action.ACTION_POWER_DISCONNECTED").equals(intent.getAction())) {
            DkLogUtil.info("ACTION_POWER_DISCONNECTED");
        } else if (("android.intent.action.ACTION_POWER_CONNECTED").equals(intent.getAction())) {
            DkLogUtil.info("ACTION_POWER_CONNECTED");
        } else if ("android.intent.action.ACTION_DK_COMMAND_GET_STATUS".equals(intent.getAction())) {
            WorkStatusBroadcaster.broadcastStatus();
        } else if ("android.intent.action.ACTION_SHUTDOWN".equals(intent.getAction())
                || "android.intent.action.ACTION_DK_COMMAND_SLEEP_IN".equals(intent.getAction())
                || "android.intent.action.ACC_OFF_KEYEVENT".equals(intent.getAction())) {
            handleShutdown(context);
        } else if ("action.org.roadrank.rouse.service".equals(intent.getAction())) {
            handleServiceCommand(context, intent);
        }
    }
}
