package org.fenberex.drivelive.net.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonElement;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.account.ApiClient;
import org.fenberex.drivelive.data.request.settings.DkReqLogin;
import org.fenberex.drivelive.data.response.login.DkRspOauth;
import org.fenberex.drivelive.net.callback.JsonResponseListener;
import org.fenberex.drivelive.ui.activity.activities.DkJuggLoginActivity;
import org.fenberex.drivelive.ui.activity.activities.DkLoginActivity;
import org.fenberex.drivelive.ui.activity.activities.roadrank.DkRoadRankMainActivity;
import org.fenberex.drivelive.ui.prefs.OauthStore;
import org.fenberex.drivelive.util.JsonUtils;
import org.fenberex.stubserver.ReplacementServers;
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
 * A reply saying that another device took the account (ME01030) leads to the forced re-login
 * screen; confirming logs in again and returns to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRedirectJobTest {

	@Test
	public void accountTakenElsewhereLeadsToReloginThenHome() throws Exception {
		String base = ReplacementServers.start().base();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		OauthStore store = OauthStore.getInstance(app);
		String page = base + "/oauth.example/oauth/login?appKey=YOUR_APP_KEY&phone=13800000001";
		DkRspOauth here = signIn(page);
		DkRspOauth elsewhere = signIn(page);
		ApiClient.init(app);

		store.saveOauth(here);
		login(DkLoginActivity.getBodyLogin(app));
		store.saveOauth(elsewhere);
		DkReqLogin other = DkLoginActivity.getBodyLogin(app);
		other.setImei("other-device");
		login(other);
		store.saveOauth(here);

		final String[] delivered = new String[1];
		ApiClient.queryAccountInfo(new JsonResponseListener() {
			@Override
			public void onJsonResult(String errorCode, JsonElement result) {
				delivered[0] = errorCode;
			}
		}, null);
		Intent relogin = awaitStarted(DkJuggLoginActivity.class);
		assertNull(delivered[0]);

		DkJuggLoginActivity screen = Robolectric.buildActivity(DkJuggLoginActivity.class, relogin).setup().get();
		screen.findViewById(R.id.confirm).performClick();
		awaitStarted(DkRoadRankMainActivity.class);
	}

	private static DkRspOauth signIn(String url) throws Exception {
		String page;
		try (InputStream in = new URL(url).openStream()) {
			page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		Matcher m = Pattern.compile("var result = (\\{.*?\\});").matcher(page);
		m.find();
		return JsonUtils.fromJson(m.group(1), DkRspOauth.class);
	}

	private static void login(DkReqLogin body) throws Exception {
		final String[] code = new String[1];
		ApiClient.login(body, new JsonResponseListener() {
			@Override
			public void onJsonResult(String errorCode, JsonElement result) {
				code[0] = errorCode;
			}
		}, null);
		await(() -> code[0] != null);
		assertEquals("0", code[0]);
	}

	private static Intent awaitStarted(Class<?> activity) throws Exception {
		final Intent[] started = new Intent[1];
		await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals(activity.getName(), started[0].getComponent().getClassName());
		return started[0];
	}

	private static void await(BooleanSupplier done) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(android.os.Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

}
