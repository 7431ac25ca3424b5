package org.fenberex.drivelive.ui.activity.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.fenberex.drivelive.ui.prefs.OauthStore;
import org.fenberex.stubserver.ReplacementServers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The launcher's guide page hands over to login: after 2 s on the first run, at once later. */
@RunWith(RobolectricTestRunner.class)
public class LauncherJobTest {

	@Test
	public void guidePageOpensLoginAfterTwoSecondsFirstThenAtOnce() throws Exception {
		ReplacementServers.start();
		Application app = RuntimeEnvironment.getApplication();
		OauthStore.getInstance(app).clear(); // no saved tokens: login shows the sign-in page
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		DkGuidePagerActivity first = Robolectric.buildActivity(DkGuidePagerActivity.class, launch).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(app).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent toLogin = shadowOf(app).getNextStartedActivity();
		assertEquals(DkLoginActivity.class.getName(), toLogin.getComponent().getClassName());
		assertTrue(first.isFinishing());

		DkLoginActivity login = Robolectric.buildActivity(DkLoginActivity.class, toLogin).setup().get();
		assertEquals(DkLoginActivity.driveyes_login_url, shadowOf(login.webView).getLastLoadedUrl());

		DkGuidePagerActivity later = Robolectric.buildActivity(DkGuidePagerActivity.class, launch).setup().get();
		assertEquals(DkLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(later.isFinishing());
	}

}
