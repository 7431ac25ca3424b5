/*
 * Road search of the app API replacement (ApiRoutes, call roadrank/search; the app's home-screen
 * search through ApiClient.searchRoad). It finds the road named in the request in data/roads.txt,
 * the roads of the traffic replacement, and answers its sections: for a road name both directions
 * as DkRspSearchByName (roadInfo, trendInfo[]); with incOne/incTwo (the road "from" one crossing
 * "to" another) the sections between the two crossings in that direction as DkRspSearchByINC.
 * As the app reads SGInfo, its first entry is the start crossing (no length), then one entry per
 * section with IN = the crossing where it ends.
 * A road or crossing that isn't there gives an empty result.
 */
package org.fenberex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

final class RoadSearch {

	private static final String ROADS = "stubs/org/fenberex/stubserver/data/roads.txt";
	private static final String[] TRAFFIC_TEXT = {"", "畅通", "缓行", "拥堵", "无数据"};

	private RoadSearch() {
	}

	static JsonObject search(JsonObject req) throws IOException {
		String roadName = text(req, "roadName");
		String incOne = text(req, "incOne");
		String incTwo = text(req, "incTwo");
		List<String[]> nodes = null;
		String[] road = null;
		int roadIndex = -1;
		for (String line : Files.readAllLines(Paths.get(ROADS), StandardCharsets.UTF_8)) {
			String[] f = line.split("\\|");
			if (f[0].equals("road")) {
				if (road != null) {
					break;
				}
				roadIndex++;
				if (f[1].equals(roadName)) {
					road = f;
					nodes = new ArrayList<>();
				}
			} else if (f[0].equals("node") && road != null) {
				nodes.add(f);
			}
		}
		JsonObject result = new JsonObject();
		if (road == null || nodes.size() < 2) {
			return result;
		}
		if (incOne == null || incTwo == null) {
			result.add("roadInfo", roadInfo(road, nodes, 0, nodes.size() - 1));
			JsonArray trends = new JsonArray();
			trends.add(trend(roadIndex, nodes, 0, nodes.size() - 1));
			trends.add(trend(roadIndex, nodes, nodes.size() - 1, 0));
			result.add("trendInfo", trends);
			return result;
		}
		int from = crossing(nodes, incOne);
		int to = crossing(nodes, incTwo);
		if (from < 0 || to < 0 || from == to) {
			return result;
		}
		result.add("roadInfo", roadInfo(road, nodes, from, to));
		JsonObject trend = trend(roadIndex, nodes, from, to);
		for (String key : trend.keySet()) {
			result.add(key, trend.get(key));
		}
		return result;
	}

	private static String text(JsonObject req, String key) {
		return req.has(key) && !req.get(key).isJsonNull() ? req.get(key).getAsString() : null;
	}

	/** Index of the node named after the crossing road ("古墩路" -> "古墩路口"), or -1. */
	private static int crossing(List<String[]> nodes, String road) {
		for (int i = 0; i < nodes.size(); i++) {
			if (nodes.get(i)[3].startsWith(road)) {
				return i;
			}
		}
		return -1;
	}

	private static JsonObject roadInfo(String[] road, List<String[]> nodes, int from, int to) {
		JsonObject info = new JsonObject();
		info.addProperty("roadName", road[1]);
		info.addProperty("cityName", road[2]);
		info.addProperty("startIN", nodes.get(from)[3]);
		info.addProperty("endIN", nodes.get(to)[3]);
		int length = 0;
		for (int i = Math.min(from, to); i < Math.max(from, to); i++) {
			length += length(nodes.get(i), nodes.get(i + 1));
		}
		info.addProperty("roadLength", length);
		return info;
	}

	/** The sections from node from to node to, in that direction. */
	private static JsonObject trend(int roadIndex, List<String[]> nodes, int from, int to) {
		int step = to > from ? 1 : -1;
		JsonArray segments = new JsonArray();
		// the start crossing: no section, no length, no traffic data
		segments.add(segment(0, nodes.get(from)[3], nodes.get(from), roadIndex, 4, 0, 0));
		int worst = 1;
		for (int i = from; i != to; i += step) {
			String[] s = nodes.get(i);
			String[] e = nodes.get(i + step);
			String[] section = step > 0 ? e : s; // traffic is kept on the section's higher node
			int traffic = Integer.parseInt(section[4]);
			segments.add(segment(roadIndex * 1000 + Math.max(i, i + step), s[3] + "-" + e[3], e, roadIndex, traffic,
					Integer.parseInt(section[5]), length(s, e)));
			if (traffic != 4 && traffic > worst) {
				worst = traffic;
			}
		}
		JsonObject trend = new JsonObject();
		trend.addProperty("trend", nodes.get(from)[3] + " - " + nodes.get(to)[3]);
		trend.addProperty("flowIndex", 1);
		trend.addProperty("trafficText", nodes.get(from)[3] + "往" + nodes.get(to)[3] + "方向" + TRAFFIC_TEXT[worst]);
		trend.addProperty("trafficLight", segments.size() - 1);
		trend.addProperty("SGNumber", segments.size() - 1);
		trend.add("SGInfo", segments);
		return trend;
	}

	/** One SGInfo entry, ending at the crossing end. */
	private static JsonObject segment(int sgid, String text, String[] end, int roadIndex, int traffic, int speed, int length) {
		JsonObject seg = new JsonObject();
		seg.addProperty("SGID", sgid);
		seg.addProperty("SGText", text);
		seg.addProperty("IN", end[3]);
		seg.addProperty("IB", Double.parseDouble(end[2]));
		seg.addProperty("IL", Double.parseDouble(end[1]));
		seg.addProperty("IR", roadIndex);
		seg.addProperty("AS", traffic);
		seg.addProperty("CT", traffic);
		seg.addProperty("HT", traffic);
		seg.addProperty("TT", traffic);
		seg.addProperty("PT", speed);
		seg.addProperty("MS", speed);
		seg.addProperty("RL", length);
		return seg;
	}

	private static int length(String[] a, String[] b) {
		double lat1 = Math.toRadians(Double.parseDouble(a[1]));
		double lat2 = Math.toRadians(Double.parseDouble(b[1]));
		double dLat = lat2 - lat1;
		double dLon = Math.toRadians(Double.parseDouble(b[2]) - Double.parseDouble(a[2]));
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return (int) Math.round(2 * 6378137 * Math.asin(Math.sqrt(h)));
	}
}
