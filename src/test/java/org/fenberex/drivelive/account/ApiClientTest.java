package org.fenberex.drivelive.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonElement;

import org.fenberex.drivelive.data.response.login.DkRspOauth;
import org.fenberex.drivelive.data.response.settings.DkRspUser;
import org.fenberex.drivelive.net.callback.JsonResponseListener;
import org.fenberex.drivelive.ui.prefs.OauthStore;
import org.fenberex.drivelive.util.JsonUtils;
import org.fenberex.stubserver.ReplacementServers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A screen that closes stops the client while a request is under way and after it; the next
 * screen's request still goes out, signed and with the saved token.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

	@Test
	public void requestAfterStopStillGetsItsReply() throws Exception {
		String base = ReplacementServers.start().base();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		String page;
		try (InputStream in = new URL(base + "/oauth.example/oauth/login?appKey=YOUR_APP_KEY&phone=13800000002").openStream()) {
			page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		Matcher m = Pattern.compile("var result = (\\{.*?\\});").matcher(page);
		m.find();
		OauthStore.getInstance(app).saveOauth(JsonUtils.fromJson(m.group(1), DkRspOauth.class));
		ApiClient.init(app);
		final String[] code = new String[2];
		ApiClient.login(org.fenberex.drivelive.ui.activity.activities.DkLoginActivity.getBodyLogin(app), new JsonResponseListener() {
			@Override
			public void onJsonResult(String errorCode, JsonElement result) {
				code[0] = errorCode;
			}
		}, null);
		ApiClient.stop();
		await(code, 0);
		ApiClient.stop();
		ApiClient.queryAccountInfo(new JsonResponseListener() {
			@Override
			public void onJsonResult(String errorCode, JsonElement result) {
				code[1] = JsonUtils.getGson().fromJson(result, DkRspUser.class).getNickName();
			}
		}, null);
		await(code, 1);
		assertEquals("0", code[0]);
		assertEquals("钱塘车友", code[1]);
		assertEquals("10002", ApiClient.getAccountId());
	}

	private static void await(String[] values, int index) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (values[index] == null && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

}
