/*
 * Runs the two-step exit armed by DkReceiver on its Timer thread. The first run closes the shared
 * DkWelberixIOService SDK and clears the static field. The second run stops four services and
 * cancels the timer so that no further runs follow. It then sets the work status to 0, tells the
 * Umeng analytics agent the process is being killed, and calls System.exit. runCount is touched
 * only on the timer thread, and the increment is never reached on the second run.
 */
package org.fenberex.drivelive.broadcastreceiver;

import android.content.Context;
import android.content.Intent;

import com.umeng.analytics.MobclickAgent;

import java.util.TimerTask;

import org.fenberex.drivelive.config.WorkStatus;
import org.fenberex.drivelive.service.DkBootService;
import org.fenberex.drivelive.service.DkMediaService;
import org.fenberex.drivelive.service.DkWelberixIOService;
import org.fenberex.drivelive.service.DkUpdateService;

class ShutdownTask extends TimerTask {
    int runCount = 0;
    final DkReceiver receiver;
    final Context context;

    ShutdownTask(final DkReceiver receiver, final Context context) {
        super();
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        if (runCount == 0) {
            if (DkWelberixIOService.sdk != null) {
                DkWelberixIOService.sdk.exit();
                DkWelberixIOService.sdk = null;
            }
        } else {
            final Intent dkBootService = new Intent(context, DkBootService.class);
            context.stopService(dkBootService);
            final Intent voiceInputMsgService = new Intent(context, DkWelberixIOService.class);
            context.stopService(voiceInputMsgService);
            final Intent voiceUpdateService = new Intent(context, DkUpdateService.class);
            context.stopService(voiceUpdateService);
            final Intent voiceMediaService = new Intent(context, DkMediaService.class);
            context.stopService(voiceMediaService);

            receiver.cancelTimer();
            WorkStatus.setStatus(0);
            MobclickAgent.onKillProcess(context);
            System.exit(0);
        }
        ++runCount;
    }
}
