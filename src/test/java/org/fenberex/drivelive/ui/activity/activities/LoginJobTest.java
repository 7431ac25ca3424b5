package org.fenberex.drivelive.ui.activity.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.config.ServerSetting;
import org.fenberex.drivelive.data.response.login.DkRspOauth;
import org.fenberex.drivelive.ui.activity.activities.roadrank.DkRoadRankMainActivity;
import org.fenberex.drivelive.ui.prefs.OauthStore;
import org.fenberex.drivelive.ui.prefs.PrefsUtil;
import org.fenberex.drivelive.ui.prefs.SicongLoginStore;
import org.fenberex.drivelive.util.JsonUtils;
import org.fenberex.stubserver.ApiRoutes;
import org.fenberex.stubserver.ReplacementServers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The login screen's jobs against the replacement app API: web sign-in, auto login with saved
 * tokens, token refresh, and the retries and error panel when the server can't be reached.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

	private Application app;
	private String server;

	@Before
	public void setUp() throws Exception {
		server = ReplacementServers.start().base();
		app = RuntimeEnvironment.getApplication();
		// the head unit's system app holds the phone-state permission
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		OauthStore.getInstance(app).clear();
	}

	@After
	public void tearDown() {
		System.setProperty(ServerSetting.PROPERTY, server);
	}

	@Test
	public void webSignInOpensHomeWithTheAccountStored() throws Exception {
		DkLoginActivity login = Robolectric.buildActivity(DkLoginActivity.class, new Intent()).setup().get();
		assertEquals(DkLoginActivity.driveyes_login_url, shadowOf(login.webView).getLastLoadedUrl());

		// what the sign-in page hands to obj.oauthLoginSuccess once the phone number is entered
		String oauth = signInPage(DkLoginActivity.driveyes_login_url + "&phone=13800000001");
		login.oauthLoginSuccess(oauth);

		awaitStarted(DkRoadRankMainActivity.class);
		SharedPreferences saved = OauthStore.getInstance(app).getPrefs();
		DkRspOauth issued = JsonUtils.fromJson(oauth, DkRspOauth.class);
		assertEquals(issued.getAccessToken(), saved.getString("accessToken", null));
		assertEquals(issued.getRefreshToken(), saved.getString("refreshToken", null));
		assertEquals("10001", saved.getString("accountID", null));
		assertEquals("西湖司机", saved.getString("nickName", null));
		assertEquals("西湖司机", SicongLoginStore.getInstance(app).getLogin().getNickname());
		assertEquals("10001", DkLoginActivity.rspLogin.getAccountID());
		assertTrue(login.isFinishing());
		// the update JSON fetched while the screen was up
		assertTrue(PrefsUtil.getNamedPrefs(app, "UPDATE_DATA").getString("UPDATE_DATA", "").contains("packageName"));
	}

	@Test
	public void savedTokensLogInWithoutTheSignInPage() throws Exception {
		String oauth = signInPage(DkLoginActivity.driveyes_login_url + "&phone=13800000002");
		OauthStore.getInstance(app).saveOauth(JsonUtils.fromJson(oauth, DkRspOauth.class));

		DkLoginActivity login = Robolectric.buildActivity(DkLoginActivity.class, new Intent()).setup().get();

		awaitStarted(DkRoadRankMainActivity.class);
		assertNull(shadowOf(login.webView).getLastLoadedUrl());
		assertEquals("10002", DkLoginActivity.rspLogin.getAccountID());
	}

	@Test
	public void expiredTokenIsRefreshedAndLoginGoesOn() throws Exception {
		String oauth = signInPage(DkLoginActivity.driveyes_login_url + "&phone=13800000001");
		DkRspOauth old = JsonUtils.fromJson(oauth, DkRspOauth.class);
		OauthStore.getInstance(app).saveOauth(old);
		ApiRoutes.expireAccessTokens();

		Robolectric.buildActivity(DkLoginActivity.class, new Intent()).setup();

		awaitStarted(DkRoadRankMainActivity.class);
		SharedPreferences saved = OauthStore.getInstance(app).getPrefs();
		assertNotEquals(old.getAccessToken(), saved.getString("accessToken", null));
		assertEquals(old.getRefreshToken(), saved.getString("refreshToken", null));
	}

	@Test
	public void serverDownRetriesThenShowsTheErrorPanel() throws Exception {
		String oauth = signInPage(DkLoginActivity.driveyes_login_url + "&phone=13800000001");
		OauthStore.getInstance(app).saveOauth(JsonUtils.fromJson(oauth, DkRspOauth.class));
		System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:9");

		final DkLoginActivity login = Robolectric.buildActivity(DkLoginActivity.class, new Intent()).setup().get();

		await(() -> login.loginBt.getVisibility() == View.VISIBLE, 90);
		assertEquals(app.getString(R.string.login_failed), login.reminderTv.getText().toString());
		assertEquals(View.VISIBLE, login.loginLayout.getVisibility());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	/** The sign-in page as the web view gets it; returns the JSON its script passes to obj.oauthLoginSuccess. */
	static String signInPage(String url) throws Exception {
		String page;
		try (InputStream in = new URL(url).openStream()) {
			page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		Matcher m = Pattern.compile("var result = (\\{.*?\\});").matcher(page);
		assertTrue(page, m.find());
		return m.group(1);
	}

	static Intent awaitStarted(Class<?> activity) throws Exception {
		final Intent[] started = new Intent[1];
		await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 90);
		assertNotNull(started[0].getComponent());
		assertEquals(activity.getName(), started[0].getComponent().getClassName());
		return started[0];
	}

	/** Runs the main looper until done holds; the login thread waits 15 s before each attempt. */
	static void await(BooleanSupplier done, int seconds) throws Exception {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

}
