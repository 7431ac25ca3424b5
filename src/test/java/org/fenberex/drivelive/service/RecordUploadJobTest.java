package org.fenberex.drivelive.service;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;
import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.fenberex.drivelive.config.ServerSetting;
import org.fenberex.drivelive.net.LifecycleListener;
import org.fenberex.drivelive.util.FileUploader;
import org.fenberex.drivelive.util.RecordFileUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecordUploadJobTest {

	/** The microphone: what the recorder writes to its file while it records. */
	public static final class Microphone implements LifecycleListener {
		public final byte[] sound = amr(40);

		@Override
		public void onStart() {
			Context context = RuntimeEnvironment.getApplication();
			try (FileOutputStream out = new FileOutputStream(RecordFileUtil.getRecordFilePath(context))) {
				out.write(sound);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}

		@Override
		public void onStop() {
		}
	}

	public static byte[] amr(int frames) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.writeBytes("#!AMR\n".getBytes());
		for (int i = 0; i < frames; i++) {
			out.write(0x04);
			for (int k = 0; k < 13; k++) out.write(i + k);
		}
		return out.toByteArray();
	}

	private final Microphone mic = new Microphone();

	@After
	public void tearDown() {
		DkRecorderService.removeCallback(mic);
		VoiceIntercom.stop();
	}

	@Test
	public void recordCommandRecordsAndUploads() throws Exception {
		VoiceIntercom.start();
		DkRecorderService.addCallback(mic);
		RuntimeEnvironment.getApplication().sendBroadcast(
				new Intent("android.intent.action.ACTION_DK_COMMAND_DING").putExtra("slipDirection", 4));
		// prompt, then 5 s of recording, then the upload
		VoiceIntercom.until(() -> FileUploader.getResultUrl() != null);
		try (InputStream in = new URL(ServerSetting.resolve(FileUploader.getResultUrl())).openStream()) {
			assertArrayEquals(mic.sound, in.readAllBytes());
		}
	}
}
