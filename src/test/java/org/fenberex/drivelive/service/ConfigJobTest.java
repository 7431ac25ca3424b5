package org.fenberex.drivelive.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import org.fenberex.core.service.MtIOService;
import org.fenberex.drivelive.config.WorkStatus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** From boot: the app starts the core IO service, which fetches the config and stores the IMEI. */
@RunWith(RobolectricTestRunner.class)
public class ConfigJobTest {

	@After
	public void tearDown() {
		VoiceIntercom.stop();
	}

	@Test
	public void bootStartsTheCoreServiceWhoseConfigStoresTheImei() throws Exception {
		VoiceIntercom.start();
		assertTrue(VoiceIntercom.running.containsKey(MtIOService.class));
		assertEquals(1, WorkStatus.getStatus());
		boolean announced = false;
		for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			announced |= "congfigsuccessed".equals(sent.getAction());
		}
		assertTrue(announced);
		try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
				Uri.parse("content://org.fenberex.drivelive.imei"), new String[] {"imei"}, null, null, null)) {
			assertTrue(c.moveToFirst());
			assertEquals(VoiceIntercom.DEVICE, c.getString(0));
		}
	}
}
