/*
 * Replacement for the app's remote servers (its HTTP API, sign-in page, traffic, ads, update files,
 * uploads and downloads), which can't be reached here. One HTTP server on this machine; the
 * setting ServerSetting (system property drivelive.server) points the app's URLs at it, with the
 * original host as the first path segment, e.g. /api.example/index.php/Index/friends.
 * Each area registers its routes in ReplacementServers.
 */
package org.fenberex.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

public class ReplacementServer {

	private final TreeMap<String, HttpHandler> routes = new TreeMap<>();
	private HttpServer server;

	/** Routes requests whose path starts with prefix ("/host/path") to handler; longest prefix wins. */
	public synchronized void route(String prefix, HttpHandler handler) {
		routes.put(prefix, handler);
	}

	public synchronized void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/", this::dispatch);
		server.start();
	}

	public void stop() {
		if (server != null) {
			server.stop(0);
		}
	}

	/** The base address that the app's setting takes, e.g. http://127.0.0.1:40123 */
	public String base() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private void dispatch(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		HttpHandler handler = null;
		synchronized (this) {
			for (Map.Entry<String, HttpHandler> e : routes.descendingMap().entrySet()) {
				if (path.startsWith(e.getKey())) {
					handler = e.getValue();
					break;
				}
			}
		}
		try {
			if (handler == null) {
				send(exchange, 404, "text/plain", "no route for " + path);
			} else {
				handler.handle(exchange);
			}
		} catch (RuntimeException e) {
			send(exchange, 500, "text/plain", String.valueOf(e));
		} finally {
			exchange.close();
		}
	}

	public static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
		send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
	}

	public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static byte[] body(HttpExchange exchange) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (InputStream in = exchange.getRequestBody()) {
			in.transferTo(out);
		}
		return out.toByteArray();
	}

	/** Query string and form-encoded body parameters together. */
	public static Map<String, String> params(HttpExchange exchange, byte[] body) {
		Map<String, String> map = new LinkedHashMap<>();
		parse(exchange.getRequestURI().getRawQuery(), map);
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (body != null && body.length > 0 && (type == null || type.contains("x-www-form-urlencoded"))) {
			parse(new String(body, StandardCharsets.UTF_8), map);
		}
		return map;
	}

	private static void parse(String raw, Map<String, String> map) {
		if (raw == null || raw.isEmpty()) {
			return;
		}
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
	}

}
