/*
 * Replacement for the voice-intercom server (io.example) that the core MtIOService and FileUploader
 * call: /io.example/mtio/config gives a device its config (header RESULT: the MtConfigInfo JSON,
 * header LEVEL: its start level from data/voice.properties); /mtio/upload stores a recording,
 * answers its address and queues it as a voice message for every other device that fetched its
 * config; /mtio/voice/<name> hands the file out; /mtio/message hands a device its next queued
 * message (header WEIBO: the MtMediaInfo JSON, body: the AMR bytes), or 204 when none waits.
 */
package org.fenberex.stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Deque;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.atomic.AtomicInteger;

public final class VoiceRoutes {

	static final String HOST = "/io.example";

	private static final Properties devices = new Properties();
	private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
	/** device id -> its waiting messages (JSON, file name) */
	private static final Map<String, Deque<String[]>> queues = new ConcurrentHashMap<>();
	private static final AtomicInteger counter = new AtomicInteger();

	private VoiceRoutes() {
	}

	static void register(ReplacementServer s) throws IOException {
		try (Reader in = Files.newBufferedReader(Paths.get("stubs/org/fenberex/stubserver/data/voice.properties"),
				StandardCharsets.UTF_8)) {
			devices.load(in);
		}
		// the message address is built from the config's domain and port (io.example:80)
		s.route(HOST, VoiceRoutes::handle);
	}

	private static void handle(HttpExchange e) throws IOException {
		String path = e.getRequestURI().getPath();
		path = path.substring(path.indexOf("/mtio/") + 1);
		byte[] body = ReplacementServer.body(e);
		String token = ReplacementServer.params(e, null).get("token");
		if (path.startsWith("mtio/voice/")) {
			byte[] bytes = files.get(path.substring("mtio/voice/".length()));
			if (bytes == null) {
				ReplacementServer.send(e, 404, "text/plain", "no file " + path);
			} else {
				ReplacementServer.send(e, 200, "audio/amr", bytes);
			}
		} else if (token == null || token.trim().isEmpty() || "null".equals(token)) {
			ReplacementServer.send(e, 400, "text/plain", "no device token");
		} else if (path.equals("mtio/config")) {
			config(e, token, ReplacementServer.params(e, null).get("ua"));
		} else if (path.equals("mtio/upload") && body.length > 0) {
			upload(e, token, body);
		} else if (path.equals("mtio/message")) {
			Deque<String[]> queue = queues.get(token);
			String[] next = queue == null ? null : queue.pollFirst();
			if (next == null) {
				ReplacementServer.send(e, 204, "text/plain", "");
			} else {
				e.getResponseHeaders().set("WEIBO", latin1(next[0]));
				ReplacementServer.send(e, 200, "audio/amr", files.get(next[1]));
			}
		} else {
			ReplacementServer.send(e, 404, "text/plain", "no route " + path);
		}
	}

	/** Header values travel as ISO-8859-1; the client decodes them as UTF-8 again. */
	private static String latin1(String s) {
		return new String(s.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
	}

	private static String level(String token) {
		return devices.getProperty(token + ".level", devices.getProperty("default.level"));
	}

	private static void config(HttpExchange e, String token, String ua) throws IOException {
		queues.putIfAbsent(token, new ConcurrentLinkedDeque<>());
		JsonObject args = new JsonObject();
		args.addProperty("token", token);
		args.addProperty("appId", token);
		args.addProperty("userAgent", ua);
		args.addProperty("channel", devices.getProperty(token + ".channel", devices.getProperty("default.channel")));
		JsonObject config = new JsonObject();
		config.addProperty("domain", "io.example");
		config.addProperty("port", 80);
		config.addProperty("tokencode", Integer.toHexString(token.hashCode()));
		config.add("customargs", args);
		e.getResponseHeaders().set("RESULT", latin1(config.toString()));
		e.getResponseHeaders().set("LEVEL", level(token));
		ReplacementServer.send(e, 200, "text/plain", "");
	}

	private static void upload(HttpExchange e, String token, byte[] body) throws IOException {
		String name = token + "-" + counter.incrementAndGet() + ".amr";
		files.put(name, body);
		JsonObject content = new JsonObject();
		content.addProperty("mmfiletype", "amr");
		content.addProperty("mmfilelength", body.length);
		JsonObject message = new JsonObject();
		message.addProperty("type", 1);
		message.addProperty("bizid", name);
		message.addProperty("level", Integer.parseInt(level(token)));
		message.addProperty("shutup", "0");
		message.add("content", content);
		int max = Integer.parseInt(devices.getProperty("messages.max"));
		for (Map.Entry<String, Deque<String[]>> q : queues.entrySet()) {
			if (!q.getKey().equals(token)) {
				if (q.getValue().size() >= max) {
					q.getValue().pollFirst();
				}
				q.getValue().addLast(new String[] {message.toString(), name});
			}
		}
		ReplacementServer.send(e, 200, "text/plain", "http://io.example/mtio/voice/" + name);
	}
}
