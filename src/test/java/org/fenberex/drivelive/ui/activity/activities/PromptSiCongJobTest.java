package org.fenberex.drivelive.ui.activity.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.db.control.sicong.DkDBManager;
import org.fenberex.drivelive.ui.activity.activities.sicong.DkSiCongActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The SiCong prompt overlay: entering opens the channel and counts the day; untouched it closes itself. */
@RunWith(RobolectricTestRunner.class)
public class PromptSiCongJobTest {

    @Test
    public void enterOpensTheChannelAndCountsTheDay() {
        DkPromptSiCongActivity prompt = Robolectric.buildActivity(DkPromptSiCongActivity.class).setup().get();
        prompt.findViewById(R.id.enter_sicong).performClick();

        ShadowActivity.IntentForResult started = shadowOf(prompt).getNextStartedActivityForResult();
        assertEquals(DkSiCongActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(134, started.requestCode);
        assertEquals(1, new DkDBManager(RuntimeEnvironment.getApplication()).queryTheCount());
    }

    @Test
    public void untouchedOverlayClosesWithinFiveSeconds() {
        DkPromptSiCongActivity prompt = Robolectric.buildActivity(DkPromptSiCongActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(prompt.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(prompt.isFinishing());
    }
}
