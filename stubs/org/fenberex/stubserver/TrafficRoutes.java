/*
 * Replacement for the road-rank traffic server and the ad server that the road-rank service uses.
 * /mapapi.roadrank.example/roadrank/getFrontTrafficInfoByLBS finds the road section nearest the
 * posted position in data/roads.txt, takes the direction of travel from the posted bearing and
 * answers the sections ahead in the RoadRankInfoBody JSON; cityVols counts the users seen in the
 * city. The ad server (/ads.service.example/adcube_get and /adcube_cb) is a plain stand-in: it
 * answers the nearest ad of data/ads.txt whose circle holds the position, and accepts ad events for
 * the ads it knows. Its logo URLs point at this server (/ads.service.example/logo/<aid>.png), where
 * each logo of data/ads.txt is a small placeholder picture made from its name.
 */
package org.fenberex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class TrafficRoutes {

	static final String TRAFFIC = "/mapapi.roadrank.example/roadrank/getFrontTrafficInfoByLBS";
	static final String AD_GET = "/ads.service.example/adcube_get";
	static final String AD_CB = "/ads.service.example/adcube_cb";
	static final String AD_LOGO = "/ads.service.example/logo/";
	private static final String DATA = "stubs/org/fenberex/stubserver/data/";
	/** Farthest a position may lie from a road, in metres */
	private static final double ON_ROAD_M = 300;
	private static final double EARTH_M = 6378137;

	static final class Road {
		String name, city, county;
		int level;
		final List<double[]> nodes = new ArrayList<>(); // lat, lon, traffic, km/h
		final List<String> names = new ArrayList<>();
	}

	private static final List<Road> roads = new ArrayList<>();
	private static final List<String[]> ads = new ArrayList<>();
	private static final Map<String, Set<String>> usersByCity = new HashMap<>();
	private static final AtomicInteger served = new AtomicInteger();

	private TrafficRoutes() {
	}

	static void register(ReplacementServer server) throws IOException {
		roads.clear();
		ads.clear();
		for (String line : Files.readAllLines(Paths.get(DATA + "roads.txt"), StandardCharsets.UTF_8)) {
			String[] f = line.split("\\|");
			if (f[0].equals("road")) {
				Road road = new Road();
				road.name = f[1];
				road.city = f[2];
				road.county = f[3];
				road.level = Integer.parseInt(f[4]);
				roads.add(road);
			} else if (f[0].equals("node")) {
				Road road = roads.get(roads.size() - 1);
				road.nodes.add(new double[] { Double.parseDouble(f[1]), Double.parseDouble(f[2]),
						Integer.parseInt(f[4]), Integer.parseInt(f[5]) });
				road.names.add(f[3]);
			}
		}
		for (String line : Files.readAllLines(Paths.get(DATA + "ads.txt"), StandardCharsets.UTF_8)) {
			if (!line.startsWith("#") && !line.isBlank()) {
				ads.add(line.split("\\|"));
			}
		}
		server.route(TRAFFIC, TrafficRoutes::traffic);
		server.route(AD_GET, TrafficRoutes::adGet);
		server.route(AD_CB, TrafficRoutes::adCb);
		server.route(AD_LOGO, TrafficRoutes::adLogo);
	}

	private static void traffic(HttpExchange exchange) throws IOException {
		JsonObject req = JsonParser.parseString(new String(ReplacementServer.body(exchange), StandardCharsets.UTF_8)).getAsJsonObject();
		double lat = req.get("latitude").getAsDouble();
		double lon = req.get("longitude").getAsDouble();
		int direction = req.get("direction").getAsInt();
		// the nearest section: road, index of its end node
		Road road = null;
		int end = -1;
		double best = ON_ROAD_M;
		for (Road r : roads) {
			for (int i = 1; i < r.nodes.size(); i++) {
				double d = toSection(lat, lon, r.nodes.get(i - 1), r.nodes.get(i));
				if (d <= best) {
					best = d;
					road = r;
					end = i;
				}
			}
		}
		if (road == null) {
			answer(exchange, "10001", "不在道路上");
			return;
		}
		double[] a = road.nodes.get(end - 1);
		double[] b = road.nodes.get(end);
		boolean forward = angleDiff(bearing(a[0], a[1], b[0], b[1]), direction) <= 90;
		JsonArray segments = new JsonArray();
		int totalLength = 0;
		int totalTime = 0;
		int step = forward ? 1 : -1;
		int from = forward ? end - 1 : end;
		for (int i = from; forward ? i + 1 < road.nodes.size() : i > 0; i += step) {
			double[] s = road.nodes.get(i);
			double[] e = road.nodes.get(i + step);
			double[] sectionData = forward ? e : s; // traffic is kept on the section's higher node
			int length = (int) Math.round(distance(s[0], s[1], e[0], e[1]));
			int speed = (int) sectionData[3];
			int passTime = (int) Math.round(length * 3.6 / speed);
			JsonObject seg = new JsonObject();
			seg.addProperty("SGID", roads.indexOf(road) * 1000L + Math.max(i, i + step));
			seg.addProperty("IN", road.names.get(i + step));
			seg.addProperty("IB", e[0]);
			seg.addProperty("IL", e[1]);
			seg.addProperty("RL", length);
			seg.addProperty("TT", (int) sectionData[2]);
			seg.addProperty("IR", (int) sectionData[2]);
			seg.addProperty("AS", speed);
			seg.addProperty("MS", speed);
			seg.addProperty("PT", passTime);
			seg.addProperty("CT", 0);
			seg.addProperty("HT", 0);
			segments.add(seg);
			totalLength += length;
			totalTime += passTime;
		}
		if (segments.size() == 0) {
			answer(exchange, "10002", "前方没有路段");
			return;
		}
		Set<String> users;
		synchronized (usersByCity) {
			users = usersByCity.computeIfAbsent(road.city, k -> new HashSet<>());
			JsonElement uid = req.get("uid");
			users.add(uid == null || uid.isJsonNull() ? "0" : uid.getAsString());
		}
		double[] behind = road.nodes.get(forward ? end - 1 : end);
		double[] ahead = road.nodes.get(forward ? end : end - 1);
		JsonObject current = new JsonObject();
		current.addProperty("countyName", road.county);
		current.addProperty("cityName", road.city);
		current.addProperty("roadLevel", road.level);
		current.addProperty("roadName", road.name);
		current.addProperty("startIN", road.names.get(forward ? end - 1 : end));
		current.addProperty("startIR", (int) road.nodes.get(end)[2]);
		current.addProperty("cityVols", users.size());
		current.addProperty("dir", (int) bearing(behind[0], behind[1], ahead[0], ahead[1]));
		current.addProperty("speed", req.get("speed").getAsInt());
		JsonObject traffic = new JsonObject();
		traffic.add("roadSegment", segments);
		traffic.addProperty("totalLength", totalLength);
		traffic.addProperty("totalPassTime", totalTime);
		traffic.add("trafficText", new JsonArray());
		JsonObject result = new JsonObject();
		result.add("current", current);
		result.add("traffic", traffic);
		answer(exchange, "0", result);
	}

	private static void adGet(HttpExchange exchange) throws IOException {
		JsonObject req = JsonParser.parseString(new String(ReplacementServer.body(exchange), StandardCharsets.UTF_8)).getAsJsonObject();
		String cid = exchange.getRequestHeaders().getFirst("cid");
		String query = req.has("query") ? req.get("query").getAsString() : "";
		if (cid == null || cid.isEmpty() || !query.matches("[123]")) {
			answer(exchange, "ME25003", "incorrect parameter");
			return;
		}
		double lat = req.get("latitude").getAsDouble();
		double lon = req.get("longitude").getAsDouble();
		String[] ad = null;
		double best = Double.MAX_VALUE;
		for (String[] a : ads) {
			double radius = Double.parseDouble(a[3]);
			double d = radius == 0 ? Double.MAX_VALUE / 2 : distance(lat, lon, Double.parseDouble(a[1]), Double.parseDouble(a[2]));
			if ((radius == 0 || d <= radius) && d < best) {
				best = d;
				ad = a;
			}
		}
		if (ad == null) {
			answer(exchange, "ME25006", "content does not exist");
			return;
		}
		JsonObject content = new JsonObject();
		content.addProperty("isRepeat", ad[4]);
		content.addProperty("es", "0");
		content.addProperty("text", ad[5]);
		content.addProperty("logoUrl", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/"
				+ ad[6].substring(ad[6].indexOf("://") + 3));
		content.addProperty("url", ad[7]);
		content.addProperty("urlType", "1");
		JsonObject body = new JsonObject();
		body.addProperty("aid", ad[0]);
		body.addProperty("mid", cid + "-" + served.incrementAndGet());
		body.addProperty("typ", query);
		body.add("content", content);
		answer(exchange, "0", body);
	}

	private static void adCb(HttpExchange exchange) throws IOException {
		JsonObject req = JsonParser.parseString(new String(ReplacementServer.body(exchange), StandardCharsets.UTF_8)).getAsJsonObject();
		String aid = req.has("token") ? req.get("token").getAsString() : "";
		JsonObject info = req.has("requestInfo") ? req.getAsJsonObject("requestInfo") : new JsonObject();
		String status = info.has("requestId") ? info.get("requestId").getAsString() : "";
		boolean known = false;
		for (String[] a : ads) {
			known |= a[0].equals(aid);
		}
		if (!known) {
			answer(exchange, "ME25006", "content does not exist");
		} else if (!status.matches("[1-5]")) {
			answer(exchange, "ME25003", "incorrect parameter");
		} else {
			answer(exchange, "0", "ok");
		}
	}

	private static void adLogo(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		for (String[] a : ads) {
			if (a[6].endsWith(path)) {
				ReplacementServer.send(exchange, 200, "image/png", ApiRoutes.png(path));
				return;
			}
		}
		ReplacementServer.send(exchange, 404, "text/plain", "no logo " + path);
	}

	private static void answer(HttpExchange exchange, String code, Object result) throws IOException {
		JsonObject reply = new JsonObject();
		reply.addProperty("ERRORCODE", code);
		if (result instanceof JsonElement) {
			reply.add("RESULT", (JsonElement) result);
		} else {
			reply.addProperty("RESULT", String.valueOf(result));
		}
		ReplacementServer.send(exchange, 200, "application/json;charset=utf-8", reply.toString());
	}

	/** Metres from (lat, lon) to the section a-b, on a local flat projection. */
	private static double toSection(double lat, double lon, double[] a, double[] b) {
		double k = Math.cos(Math.toRadians(lat));
		double ax = (a[1] - lon) * k, ay = a[0] - lat, bx = (b[1] - lon) * k, by = b[0] - lat;
		double dx = bx - ax, dy = by - ay;
		double t = dx == 0 && dy == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / (dx * dx + dy * dy)));
		return Math.toRadians(Math.hypot(ax + t * dx, ay + t * dy)) * EARTH_M;
	}

	private static double distance(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
		double h = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
		return 2 * EARTH_M * Math.asin(Math.sqrt(h));
	}

	private static double bearing(double lat1, double lon1, double lat2, double lon2) {
		double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dLon = Math.toRadians(lon2 - lon1);
		double deg = Math.toDegrees(Math.atan2(Math.sin(dLon) * Math.cos(p2),
				Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dLon)));
		return (deg + 360) % 360;
	}

	private static double angleDiff(double a, double b) {
		double d = Math.abs((a - b) % 360 + 360) % 360;
		return d > 180 ? 360 - d : d;
	}
}
