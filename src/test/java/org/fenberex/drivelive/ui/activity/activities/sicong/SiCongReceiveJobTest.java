package org.fenberex.drivelive.ui.activity.activities.sicong;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

import org.fenberex.drivelive.config.WorkStatus;
import org.fenberex.drivelive.service.VoiceIntercom;
import org.fenberex.stubserver.SiCongRoutes;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * From boot, on the SiCong screen with another driver near: his voice shows the receive page and
 * plays once, a group message leaves it playing, a swipe right applauds him, and the record key
 * during his playback records.
 */
@RunWith(RobolectricTestRunner.class)
public class SiCongReceiveJobTest {

    private final SiCongScreens screens = new SiCongScreens();

    @After
    public void close() {
        screens.close();
        VoiceIntercom.stop();
    }

    @Test
    public void hisVoicePlaysOnTheReceivePageWhichApplaudsAndTheRecordKeyRecords() throws Exception {
        VoiceIntercom.start();
        // his voice plays longer than the test, so the record key comes while it plays
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
                source.toString().startsWith("java.io.FileDescriptor") ? 60000 : 300, 0));
        DkSiCongActivity screen = screens.openWithADriverNear(new CopyOnWriteArrayList<>());
        int applauded = SiCongRoutes.positionCount("10003", 1);

        // uploaded under this device's id, so the IO server queues it for no other device: it
        // comes by the channel only
        SiCongScreens.sendVoice(screen, screens.near, VoiceIntercom.DEVICE, "10003");
        VoiceIntercom.until(() -> WorkStatus.getStatus() == 3 && screen.mReceiveFragment != null && screen.mReceiveFragment.isResumed());
        // taken from the queue once, so the next message does not bring it again
        assertEquals(0, DkSiCongActivity.getVoiceCount());
        // a third driver joins the group while it plays: the group message leaves the playback on
        Object group = screen.groupInfo;
        screens.driver(new CopyOnWriteArrayList<>());
        VoiceIntercom.until(() -> screen.groupInfo != group);
        assertEquals(3, WorkStatus.getStatus());
        View page = screen.mReceiveFragment.getView();
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 400, 110, 0));
        screens.app.sendBroadcast(new Intent("android.intent.action.ACTION_DK_COMMAND_DING").putExtra("slipDirection", 4));
        VoiceIntercom.until(() -> SiCongRoutes.positionCount("10003", 1) == applauded + 1);
        VoiceIntercom.until(() -> WorkStatus.getStatus() == 2 && screen.mRecordFragment != null && screen.mRecordFragment.isAdded());
    }
}
