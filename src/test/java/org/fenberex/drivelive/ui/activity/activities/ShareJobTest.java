package org.fenberex.drivelive.ui.activity.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import java.io.File;
import java.time.Duration;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.ui.activity.activities.roadrank.DkRoadRankMainActivity;
import org.fenberex.drivelive.ui.activity.activities.roadrank.HomeScreens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Share: home share button -> screenshot -> share sheet; copy link; a share handed to the WeChat app; a failed share. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {

	private DkShareActivity open(String screenshot) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DkShareActivity.class);
		intent.putExtra("param_screen_shot_path", screenshot);
		ActivityController<DkShareActivity> controller = Robolectric.buildActivity(DkShareActivity.class, intent);
		return controller.setup().get();
	}

	private static void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	@Test
	public void shareButtonSavesTheScreenAndOpensTheShareSheetWithIt() throws Exception {
		DkRoadRankMainActivity home = HomeScreens.open();
		home.findViewById(R.id.iv_mainshare).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

		Intent started = shadowOf(home).getNextStartedActivity();
		while (started != null && !DkShareActivity.class.getName().equals(started.getComponent().getClassName())) {
			started = shadowOf(home).getNextStartedActivity();
		}
		assertNotNull(started);
		File screenshot = new File(started.getStringExtra("param_screen_shot_path"));
		assertTrue(screenshot.getPath().endsWith("fenberex.png"));
		assertTrue(screenshot.length() > 0);
	}

	@Test
	public void copyLinkPutsTheLinkOnTheClipboard() {
		DkShareActivity activity = open(null);
		activity.findViewById(R.id.dk_share_copy_link).performClick();
		ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("http://www.roadshare.example/", cm.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("已复制到剪切板！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wechatShareReachesTheWeChatAppWithTheContent() {
		install("com.tencent.mm");
		DkShareActivity activity = open("/sdcard/fenberex.png");
		activity.findViewById(R.id.dk_share_wechat).performClick();

		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertNotNull(sent);
		assertEquals("com.tencent.mm", sent.getPackage());
		assertEquals(activity.getString(R.string.share_title), sent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://www.roadshare.example/"));
		assertTrue(activity.loadingDialog.isShowing());

		// the WeChat app answers: the dialog closes and nothing is reported as failed
		shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.loadingDialog.isShowing());
		assertEquals(null, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareThatNoAppTakesShowsTheFailureToast() {
		install("com.tencent.mobileqq");
		DkShareActivity activity = open(null);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		activity.findViewById(R.id.dk_share_qq).performClick();
		assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
	}
}
