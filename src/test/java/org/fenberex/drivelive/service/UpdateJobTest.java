package org.fenberex.drivelive.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.HiddenPackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import org.fenberex.drivelive.config.DownloadPaths;
import org.fenberex.drivelive.ui.prefs.PrefsUtil;
import org.fenberex.stubserver.ReplacementServers;
import org.fenberex.stubserver.UpdateRoutes;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

/** Self-update: the update JSON and APK from the update server, then the install, on both paths. */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobTest {

	private Application app;
	private File apk;

	@Before
	public void setUp() throws Exception {
		ReplacementServers.start();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		HiddenPackageManager.lastInstalled = null;
		app = RuntimeEnvironment.getApplication();
		apk = DownloadPaths.getApkFile();
	}

	@Test
	public void newerVersionIsDownloadedAndInstalled() {
		Robolectric.buildService(DkUpdateService.class).create();

		idleUntil(() -> HiddenPackageManager.lastInstalled != null);
		assertEquals(Uri.fromFile(apk), HiddenPackageManager.lastInstalled);
		assertTrue(apk.length() > 0);
	}

	@Test
	public void sameVersionDeletesTheDownloadAndInstallsNothing() throws Exception {
		UpdateRoutes.release.setProperty("versionNumber", "1");
		try {
			apk.getParentFile().mkdirs();
			Files.write(apk.toPath(), new byte[] {1});
			Robolectric.buildService(DkUpdateService.class).create();

			SharedPreferences prefs = PrefsUtil.getNamedPrefs(app, "UPDATE_DATA");
			idleUntil(() -> prefs.contains("UPDATE_DATA"));
			assertFalse(apk.exists());
			assertNull(HiddenPackageManager.lastInstalled);
		} finally {
			UpdateRoutes.release.setProperty("versionNumber", "2");
		}
	}

	@Test
	public void downloadManagerPathInstallsOnCompletion() throws Exception {
		Robolectric.buildService(DkUpdateDownloadService.class).create().startCommand(0, 1);
		long id = DkUpdateDownloadService.downloadId;
		DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
		ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(dm).getRequest(id));

		// the host's part: the download manager fetches the file and reports it complete
		File dest = new File(request.getDestination().getPath());
		dest.getParentFile().mkdirs();
		try (InputStream in = new URL(request.getUri().toString()).openStream()) {
			Files.copy(in, dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
		app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
				.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
		shadowOf(Looper.getMainLooper()).idle();

		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(String.valueOf(id), install.getData().getLastPathSegment());
		assertEquals(apk, dest);
		assertTrue(apk.length() > 0);
	}

	private static void idleUntil(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
