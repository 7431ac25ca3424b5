/*
 * Replacement for the SiCong HTTP endpoints that the voice channel calls, which can't be reached
 * here: who tracks an account (/api.example/index.php/Index/tracking), its friends (those it and
 * they follow both, .../Index/friends), both from the follows in data/sicong.json, and the
 * applaud/disdain report for a voice message (/service.example/index.php/Attention/setExamplePosition),
 * counted per sender.
 */
package org.fenberex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SiCongRoutes {

	/** "friendID/state" -> count */
	private static final Map<String, Integer> positions = new ConcurrentHashMap<>();

	private SiCongRoutes() {
	}

	static void register(ReplacementServer s) {
		s.route("/api.example/index.php/Index/tracking", e -> people(e, false));
		s.route("/api.example/index.php/Index/friends", e -> people(e, true));
		s.route("/service.example/index.php/Attention/setExamplePosition", SiCongRoutes::position);
	}

	private static void reply(HttpExchange e, String code, JsonElement result) throws IOException {
		JsonObject o = new JsonObject();
		o.addProperty("ERRORCODE", code);
		o.add("RESULT", result);
		ReplacementServer.send(e, 200, "application/json; charset=utf-8", o.toString());
	}

	private static JsonObject error(String english, String chinese) {
		JsonObject msg = new JsonObject();
		msg.addProperty("english", english);
		msg.addProperty("chinese", chinese);
		JsonObject r = new JsonObject();
		r.addProperty("errMsg", msg.toString());
		return r;
	}

	private static boolean follows(JsonArray follows, String a, String b) {
		for (JsonElement f : follows) {
			JsonArray pair = f.getAsJsonArray();
			if (pair.get(0).getAsString().equals(a) && pair.get(1).getAsString().equals(b)) {
				return true;
			}
		}
		return false;
	}

	/** friends: both follow each other; else (tracking) those who follow the account */
	private static void people(HttpExchange e, boolean friends) throws IOException {
		Map<String, String> p = ReplacementServer.params(e, ReplacementServer.body(e));
		String account = p.get("accountID");
		if (account == null || account.isEmpty()) {
			reply(e, "ME01001", error("accountID missing", "缺少账号"));
			return;
		}
		JsonObject data = MessageServer.readData();
		JsonArray follows = data.getAsJsonArray("follows");
		JsonArray list = new JsonArray();
		for (Map.Entry<String, JsonElement> u : data.getAsJsonObject("users").entrySet()) {
			String id = u.getKey();
			if (!id.equals(account) && follows(follows, id, account) && (!friends || follows(follows, account, id))) {
				JsonObject person = new JsonObject();
				person.addProperty("friendID", id);
				person.addProperty("nickname", u.getValue().getAsJsonObject().get("nick").getAsString());
				person.addProperty("headName", u.getValue().getAsJsonObject().get("head").getAsString());
				list.add(person);
			}
		}
		JsonObject r = new JsonObject();
		r.addProperty("count", String.valueOf(list.size()));
		r.add(friends ? "friendList" : "list", list);
		reply(e, "0", r);
	}

	private static void position(HttpExchange e) throws IOException {
		Map<String, String> p = ReplacementServer.params(e, ReplacementServer.body(e));
		String friend = p.get("friendID");
		String state = p.get("state");
		if (friend == null || friend.isEmpty() || !("1".equals(state) || "2".equals(state) || "3".equals(state))) {
			reply(e, "ME02001", error("bad friendID or state", "参数错误"));
			return;
		}
		int count = positions.merge(friend + "/" + state, 1, Integer::sum);
		JsonObject r = new JsonObject();
		r.addProperty("friendID", friend);
		r.addProperty("msgID", p.get("msgID"));
		r.addProperty("state", Integer.parseInt(state));
		r.addProperty("count", count);
		reply(e, "0", r);
	}

	/** how often the sender's voice messages got this state (1 applaud, 2 disdain, 3 read) */
	public static int positionCount(String friendId, int state) {
		return positions.getOrDefault(friendId + "/" + state, 0);
	}
}
