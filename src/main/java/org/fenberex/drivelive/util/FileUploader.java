package org.fenberex.drivelive.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.fenberex.drivelive.config.DownloadPaths;
import org.fenberex.drivelive.config.ServerSetting;

/**
 * 录音上传：文件以 POST 发到文件服务器，应答正文为文件的地址
 */
public class FileUploader {

	static final String UPLOAD_URL = "http://io.example/mtio/upload";

	private static volatile String resultUrl;

	/** 上一次上传成功的文件地址，没有时为 null */
	public static String getResultUrl() {
		return resultUrl;
	}

	public static synchronized boolean upload(File file) {
		HttpURLConnection conn = null;
		try {
			String url = UPLOAD_URL + "?token=" + URLEncoder.encode(String.valueOf(DownloadPaths.path), "UTF-8");
			conn = (HttpURLConnection) new URL(ServerSetting.resolve(url)).openConnection();
			conn.setConnectTimeout(10 * 1000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "audio/amr");
			conn.setFixedLengthStreamingMode(file.length());
			try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) > 0;) {
					out.write(buf, 0, n);
				}
			}
			if (conn.getResponseCode() != 200) {
				DkLogUtil.error("upload failed: " + conn.getResponseCode());
				return false;
			}
			try (InputStream in = conn.getInputStream()) {
				resultUrl = StreamUtils.readStreamAsString(in).trim();
			}
			return true;
		} catch (Exception e) {
			DkLogUtil.error("upload failed: " + e);
			return false;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
