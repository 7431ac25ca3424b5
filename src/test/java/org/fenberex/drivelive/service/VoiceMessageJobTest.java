package org.fenberex.drivelive.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Objects;

import org.fenberex.core.playlist.PlayList;
import org.fenberex.drivelive.config.ServerSetting;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VoiceMessageJobTest {

	@After
	public void tearDown() {
		VoiceIntercom.stop();
	}

	@Test
	public void receivedVoiceIsQueuedAndPlayed() throws Exception {
		VoiceIntercom.start();
		String before = PlayList.getCurrentPath();
		// another car uploads a voice, which the server queues for this device
		byte[] voice = RecordUploadJobTest.amr(30);
		HttpURLConnection conn = (HttpURLConnection) new URL(
				ServerSetting.resolve("http://io.example/mtio/upload?token=860000000000002")).openConnection();
		conn.setDoOutput(true);
		try (OutputStream out = conn.getOutputStream()) {
			out.write(voice);
		}
		assertEquals(200, conn.getResponseCode());

		VoiceIntercom.until(() -> !Objects.equals(before, PlayList.getCurrentPath()));
		String path = PlayList.getCurrentPath();
		assertArrayEquals(voice, Files.readAllBytes(new File(path).toPath()));
		// the join prompt, then the voice played to its end, which removes the file
		VoiceIntercom.until(() -> !new File(path).exists());
		assertEquals(path, PlayList.drainHistory());
	}
}
