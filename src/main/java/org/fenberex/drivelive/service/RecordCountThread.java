/*
 * Drives a timed recording on the IO service. Each run sleeps, reads the recorder level through
 * the Session size call and sends it to the SiCong screen as message 50 with the level in arg1. It
 * then either stops the recording or calls run again, with count holding the number of polls so
 * far.
 */
package org.fenberex.drivelive.service;

import android.os.Message;

import org.fenberex.core.log.MtLogUtil;
import org.fenberex.drivelive.R;
import org.fenberex.drivelive.config.WorkStatus;
import org.fenberex.drivelive.ui.activity.activities.sicong.DkSiCongActivity;
import org.fenberex.drivelive.util.AudioPlayer;

class RecordCountThread extends Thread {

    int count = 0;
    int db = 0;
    final DkWelberixIOService service;

    RecordCountThread(DkWelberixIOService ioService) {
        service = ioService;
    }

    // Reports the mic level every 100 ms; stops the recorder when forced or after 50 polls.
    @Override
    public void run() {
        try {
            sleep(100L);
            db = service.voiceRecorder.size();
            count++;
            Message msg = new Message();
            msg.what = 50;
            msg.arg1 = db;
            DkSiCongActivity.sendMessage(msg);
            if (DkWelberixIOService.forceStop) {
                // deviceInfo holds elapsed whole seconds, which is polls times 100 ms. For
                // example, 37 polls gives 37 / 10 = "3", and the full 50 polls gives "5".
                service.deviceInfo = Integer.toString(count / 10);
                service.voiceRecorder.close();
                WorkStatus.setStatus(1);
            } else if (count == 50) {
                service.deviceInfo = Integer.toString(count / 10);
                MtLogUtil.log("stopRecorder");
                service.voiceRecorder.close();
                // Only the count-limit path plays the completion prompt. A forced stop and an
                // interrupt instead set work status 1.
                AudioPlayer.playResource(service, R.raw.chongtiji_wancheng);
            } else {
                // Polling recurses rather than loops, so each poll adds a stack frame, up to 50
                // deep.
                run();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            service.voiceRecorder.close();
            WorkStatus.setStatus(1);
        }
    }
}
