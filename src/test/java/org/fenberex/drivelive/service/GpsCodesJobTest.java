package org.fenberex.drivelive.service;

import android.content.Intent;

import org.fenberex.drivelive.config.ModeState;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From boot: the core IO service's GPS codes reach the app's IO service. */
@RunWith(RobolectricTestRunner.class)
public class GpsCodesJobTest {

	@After
	public void tearDown() {
		VoiceIntercom.stop();
	}

	@Test
	public void noGpsFixReachesTheIoServiceAsCode11() throws Exception {
		VoiceIntercom.start();
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.intent.action.ACTION_DK_VOICE_START"));
		// five seconds without a fix
		VoiceIntercom.until(() -> ModeState.mode == 11);
	}
}
