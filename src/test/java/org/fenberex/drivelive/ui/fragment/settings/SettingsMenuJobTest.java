package org.fenberex.drivelive.ui.fragment.settings;

import static org.fenberex.drivelive.ui.fragment.settings.SettingsScreens.await;
import static org.fenberex.drivelive.ui.fragment.settings.SettingsScreens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.config.AppConstants;
import org.fenberex.drivelive.ui.activity.activities.DkLoginActivity;
import org.fenberex.drivelive.ui.activity.activities.settings.DkSettingsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The settings menu: clear cache, safe exit, and the service terms page from "about us". */
@RunWith(RobolectricTestRunner.class)
public class SettingsMenuJobTest {

	@Test
	public void clearCacheEmptiesTheCacheFolder() throws Exception {
		File cached = new File(AppConstants.cacheDir, "image/road.png");
		cached.getParentFile().mkdirs();
		Files.write(cached.toPath(), new byte[2 << 20]);
		DkSettingsActivity activity = SettingsScreens.open();
		View menu = activity.findViewById(android.R.id.content);
		TextView size = (TextView) activity.findViewById(R.id.settings_cache_size);
		assertEquals("2.0 M", size.getText().toString());
		click(menu, R.id.settings_cache);
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick());
		await(() -> "0.0 M".equals(size.getText().toString()));
		assertFalse(cached.exists());
	}

	@Test
	public void safeExitClearsSavedLoginAndOpensLogin() throws Exception {
		DkSettingsActivity activity = SettingsScreens.open();
		SharedPreferences saveInfo = activity.getSharedPreferences("saveInfo", Context.MODE_PRIVATE);
		saveInfo.edit().putString("accessToken", "t1").putString("nickName", "运河骑士").commit();
		click(activity.findViewById(android.R.id.content), R.id.settings_exit);
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick());
		assertTrue(saveInfo.getAll().isEmpty());
		assertEquals(DkLoginActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void serviceTermsPageLoadsItsAsset() throws Exception {
		DkSettingsActivity activity = SettingsScreens.open();
		View root = activity.findViewById(android.R.id.content);
		click(root, R.id.settings_about_us);
		click(root, R.id.actSettingsAboutUs_lly_agreement);
		assertEquals("服务条款", ((TextView) activity.findViewById(R.id.title_content)).getText().toString());
		WebView web = (WebView) activity.findViewById(R.id.frg_web_agreement);
		assertEquals("file:///android_asset/service.html", shadowOf(web).getLastLoadedUrl());
		try (InputStream in = activity.getAssets().open("service.html")) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h2>服务条款</h2>"));
		}
	}
}
