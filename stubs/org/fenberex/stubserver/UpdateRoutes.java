/*
 * Replacement for the update file server (update.example) that DkUpdateService and
 * DkUpdateDownloadService and the login screen use: /update.example/download/ioapk/<project>/<name>.json
 * answers the update JSON (a list of one DkUpdateInfo) and <name>.apk an APK file (a zip naming the
 * package and version), both made from the release of that project in data/update.properties.
 */
package org.fenberex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class UpdateRoutes {

	static final String DIR = "/update.example/download/ioapk/";

	/** The offered release, read from data/update.properties */
	public static final Properties release = new Properties();

	private UpdateRoutes() {
	}

	static void register(ReplacementServer server) throws IOException {
		try (Reader in = Files.newBufferedReader(Paths.get("stubs/org/fenberex/stubserver/data/update.properties"),
				StandardCharsets.UTF_8)) {
			release.load(in);
		}
		server.route(DIR, UpdateRoutes::handle);
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring(DIR.length());
		String project = release.getProperty("project") + "/";
		if (path.startsWith(project) && path.endsWith(".json")) {
			ReplacementServer.send(exchange, 200, "application/json", updateJson());
		} else if (path.startsWith(project) && path.endsWith(".apk")) {
			ReplacementServer.send(exchange, 200, "application/vnd.android.package-archive", apk());
		} else {
			ReplacementServer.send(exchange, 404, "text/plain", "no file " + path);
		}
	}

	static String updateJson() {
		JsonObject info = new JsonObject();
		info.addProperty("apkName", release.getProperty("apkName"));
		info.addProperty("appName", release.getProperty("appName"));
		info.addProperty("packageName", release.getProperty("packageName"));
		info.addProperty("slientInstall", Boolean.parseBoolean(release.getProperty("slientInstall")));
		info.addProperty("forceInstall", Boolean.parseBoolean(release.getProperty("forceInstall")));
		info.addProperty("updateInfo", release.getProperty("updateInfo"));
		info.addProperty("versionNumber", Integer.parseInt(release.getProperty("versionNumber")));
		JsonArray list = new JsonArray();
		list.add(info);
		return list.toString();
	}

	private static byte[] apk() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			ZipEntry entry = new ZipEntry("META-INF/release.properties");
			entry.setTime(0);
			zip.putNextEntry(entry);
			String text = "package=" + release.getProperty("packageName") + "\nversionCode="
					+ release.getProperty("versionNumber") + "\n";
			zip.write(text.getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
		}
		return bytes.toByteArray();
	}
}
