package org.fenberex.drivelive.broadcastreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.fenberex.drivelive.config.WorkStatus;
import org.fenberex.drivelive.service.DkBootService;
import org.fenberex.drivelive.service.DkMediaService;
import org.fenberex.drivelive.service.DkRoadRankService;
import org.fenberex.drivelive.service.DkUpdateService;
import org.fenberex.drivelive.service.DkWelberixIOService;
import org.fenberex.drivelive.service.ServiceController;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** Boot, ignition, work status and service control, through the manifest's DkReceiver. */
@RunWith(RobolectricTestRunner.class)
public class BootJobTest {

	private Application app;
	private ShadowApplication host;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		host = shadowOf(app);
		ServiceController.stopAllServices();
		host.clearStartedServices();
	}

	@Test
	public void bootBroadcastStartsBootServiceWhichStartsIoAndUpdate() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();

		Intent boot = host.getNextStartedService();
		assertEquals(DkBootService.class.getName(), boot.getComponent().getClassName());
		Robolectric.buildService(DkBootService.class, boot).create();
		assertEquals(DkWelberixIOService.class.getName(), host.getNextStartedService().getComponent().getClassName());
		assertEquals(DkUpdateService.class.getName(), host.getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void rouseCommandStartsTheRequestedService() {
		Robolectric.buildService(DkBootService.class).create();
		host.clearStartedServices();

		DkReceiver.sendServiceCommand(app, 2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(DkRoadRankService.class.getName(), host.getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void getStatusAnswersWithTheWorkStatus() {
		int before = WorkStatus.getStatus();
		WorkStatus.setStatus(3);
		host.clearBroadcastIntents();
		try {
			app.sendBroadcast(new Intent("android.intent.action.ACTION_DK_COMMAND_GET_STATUS"));
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(3, lastStatusReply().getIntExtra("workstatus", -1));
		} finally {
			WorkStatus.setStatus(before);
		}
	}

	@Test
	public void accOffReleasesThenStopsServicesAndExits() throws Exception {
		WorkStatus.setStatus(1);
		host.clearBroadcastIntents();
		CountDownLatch exited = new CountDownLatch(1);
		SecurityManager previous = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				exited.countDown();
				throw new SecurityException("exit " + status);
			}
		});
		try {
			app.sendBroadcast(new Intent("android.intent.action.ACC_OFF_KEYEVENT"));
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(exited.await(15, TimeUnit.SECONDS));
		} finally {
			System.setSecurityManager(previous);
		}

		List<String> stopped = new ArrayList<>();
		for (Intent i = host.getNextStoppedService(); i != null; i = host.getNextStoppedService()) {
			stopped.add(i.getComponent().getClassName());
		}
		assertTrue(stopped.toString(), stopped.containsAll(List.of(DkBootService.class.getName(),
				DkWelberixIOService.class.getName(), DkUpdateService.class.getName(), DkMediaService.class.getName())));
		assertEquals(0, lastStatusReply().getIntExtra("workstatus", -1));
	}

	private Intent lastStatusReply() {
		Intent reply = null;
		for (Intent i : host.getBroadcastIntents()) {
			if ("android.intent.action.ACTION_DK_COMMAND_GET_STATUS_RETURN".equals(i.getAction())) {
				reply = i;
			}
		}
		return reply;
	}
}
