package org.fenberex.drivelive.ui.activity.activities.sicong;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.service.DkRecorderService;
import org.fenberex.drivelive.service.RecordUploadJobTest;
import org.fenberex.drivelive.service.VoiceIntercom;
import org.fenberex.drivelive.util.FileUploader;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From boot, on the SiCong screen opened with another driver already near: the screen learns the
 * group, and the talk key records (record page), uploads and sends the voice to that driver.
 */
@RunWith(RobolectricTestRunner.class)
public class SiCongTalkJobTest {

    private final SiCongScreens screens = new SiCongScreens();
    private final RecordUploadJobTest.Microphone mic = new RecordUploadJobTest.Microphone();

    @After
    public void close() {
        DkRecorderService.removeCallback(mic);
        screens.close();
        VoiceIntercom.stop();
    }

    @Test
    public void talkKeyRecordsAndTheVoiceReachesTheDriverNear() throws Exception {
        VoiceIntercom.start();
        DkRecorderService.addCallback(mic);
        List<String> other = new CopyOnWriteArrayList<>();
        DkSiCongActivity screen = screens.openWithADriverNear(other);

        screen.findViewById(R.id.fl_main_right_frame).performClick();
        VoiceIntercom.until(() -> screen.mRecordFragment != null && screen.mRecordFragment.isAdded());
        VoiceIntercom.until(() -> other.toString().contains("48:"));
        JSONObject voice = new JSONObject(other.get(other.size() - 1).substring(3));
        assertEquals(FileUploader.getResultUrl(), voice.getJSONArray("voiceURL").getJSONObject(0).getString("url"));
    }
}
