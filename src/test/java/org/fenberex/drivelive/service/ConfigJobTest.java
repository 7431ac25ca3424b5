package org.fenberex.drivelive.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.fenberex.core.log.AppConfig;
import org.fenberex.core.service.MtIOService;
import org.fenberex.drivelive.config.WorkStatus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigJobTest {

	@After
	public void tearDown() {
		VoiceIntercom.stop();
	}

	@Test
	public void configFetchedSetsStatusOne() throws Exception {
		VoiceIntercom.start();
		// the client itself started no IO service: the key check refused it
		for (Intent started : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
			assertNotEquals(MtIOService.class.getName(), started.getComponent().getClassName());
		}
		assertEquals(1, WorkStatus.getStatus());
		assertEquals(VoiceIntercom.DEVICE, AppConfig.getAppId());
		boolean announced = false;
		for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			announced |= "congfigsuccessed".equals(sent.getAction());
		}
		assertTrue(announced);
	}
}
