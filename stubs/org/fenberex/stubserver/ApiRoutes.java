/*
 * Replacement for the app's API server (api.example/app/, called by ApiClient), its file server
 * (file.example) and a plain stand-in for the OAuth sign-in page (oauth.example/oauth/login), which
 * can't be reached here. Accounts, token lifetimes, destinations, paths, road pictures and ads come
 * from data/api.json; tokens, logins, account changes and uploads are kept in memory.
 * The ad nearest the posted position answers both ad/location and AdClient's ad server
 * (ad-service.example/adcube_get), as {content: {title, body = picture URL}}.
 * Every API call is checked: a known appKey, the sign header as SignedStringRequest computes it
 * (keys sorted, key+value joined with the body's fields and the secret, SHA-1, upper-case hex), then
 * the access token: ME01003 unknown, ME01004 expired, ME01030/ME01040 when a login from another
 * device / another sign-in took the account. Replies are {ERRORCODE, RESULT}.
 * The sign-in page issues tokens for the phone number typed in and calls obj.oauthLoginSuccess(json).
 * The login screen's update JSON (update.example/.../RoadRankApp.json) is the release of UpdateRoutes.
 */
package org.fenberex.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class ApiRoutes {

	static final String API = "/api.example/app/";
	static final String FILES = "/file.example/files/";
	static final String SIGN_IN = "/oauth.example/oauth/";
	static final String AD_GET = "/ad-service.example/adcube_get";

	private static JsonObject data;
	/** accountID -> account (data file values, then saved changes) */
	private static final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
	private static final Map<String, Token> accessTokens = new ConcurrentHashMap<>();
	private static final Map<String, Token> refreshTokens = new ConcurrentHashMap<>();
	/** accountID -> the access token of its last login */
	private static final Map<String, Token> sessions = new ConcurrentHashMap<>();
	private static final Map<String, byte[]> files = new ConcurrentHashMap<>();

	static final class Token {
		final String value;
		final String accountID;
		volatile long expires;
		/** imei of the device that logged in with this token */
		volatile String imei;

		Token(String accountID, long seconds) {
			this.value = UUID.randomUUID().toString().replace("-", "");
			this.accountID = accountID;
			this.expires = System.currentTimeMillis() + seconds * 1000;
		}
	}

	private ApiRoutes() {
	}

	static void register(ReplacementServer s) throws IOException {
		data = JsonParser.parseString(new String(Files.readAllBytes(
				Paths.get("stubs/org/fenberex/stubserver/data/api.json")), StandardCharsets.UTF_8)).getAsJsonObject();
		for (JsonElement e : data.getAsJsonArray("accounts")) {
			accounts.put(e.getAsJsonObject().get("accountID").getAsString(), e.getAsJsonObject().deepCopy());
		}
		s.route(API, ApiRoutes::api);
		s.route(FILES, ApiRoutes::file);
		s.route(SIGN_IN, ApiRoutes::signIn);
		s.route(AD_GET, e -> reply(e, "0", ad(e, JsonParser.parseString(
				new String(ReplacementServer.body(e), StandardCharsets.UTF_8)).getAsJsonObject())));
		// the update JSON that the login screen fetches: the release that UpdateRoutes offers
		s.route(UpdateRoutes.DIR + "YJDK1/RoadRankApp.json",
				e -> ReplacementServer.send(e, 200, "application/json", UpdateRoutes.updateJson()));
	}

	/** For tests: lets every access token expire now. */
	public static void expireAccessTokens() {
		for (Token t : accessTokens.values()) {
			t.expires = System.currentTimeMillis() - 1;
		}
	}

	/** Signs the account of this phone in: new access and refresh tokens as DkRspOauth JSON, or null. */
	public static String signIn(String phone) {
		for (JsonObject account : accounts.values()) {
			if (account.get("phone").getAsString().equals(phone)) {
				String id = account.get("accountID").getAsString();
				Token access = new Token(id, data.get("accessTokenSeconds").getAsLong());
				Token refresh = new Token(id, data.get("refreshTokenSeconds").getAsLong());
				accessTokens.put(access.value, access);
				refreshTokens.put(refresh.value, refresh);
				return oauth(access, refresh).toString();
			}
		}
		return null;
	}

	private static JsonObject oauth(Token access, Token refresh) {
		JsonObject o = new JsonObject();
		o.addProperty("accountID", access.accountID);
		o.addProperty("accessToken", access.value);
		o.addProperty("accessTokenExpiration", String.valueOf(access.expires / 1000));
		o.addProperty("refreshToken", refresh.value);
		o.addProperty("refreshTokenExpiration", String.valueOf(refresh.expires / 1000));
		return o;
	}

	// ---- sign-in page stand-in

	private static void signIn(HttpExchange e) throws IOException {
		Map<String, String> p = ReplacementServer.params(e, ReplacementServer.body(e));
		if (!data.getAsJsonObject("apps").has(String.valueOf(p.get("appKey")))) {
			ReplacementServer.send(e, 403, "text/html; charset=utf-8", "<html><body>unknown appKey</body></html>");
			return;
		}
		String phone = p.get("phone");
		String oauth = phone == null ? null : signIn(phone);
		StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
		if (oauth == null) {
			html.append("<form method=\"post\"><input type=\"hidden\" name=\"appKey\" value=\"").append(p.get("appKey"))
					.append("\"/>").append(phone == null ? "" : "<p>unknown phone</p>")
					.append("<input name=\"phone\" placeholder=\"phone\"/><button type=\"submit\">login</button></form>");
		} else {
			html.append("<script>var result = ").append(oauth).append(";\nobj.oauthLoginSuccess(JSON.stringify(result));</script>");
		}
		ReplacementServer.send(e, 200, "text/html; charset=utf-8", html.append("</body></html>").toString());
	}

	// ---- files

	private static void file(HttpExchange e) throws IOException {
		String name = e.getRequestURI().getPath().substring(FILES.length());
		byte[] bytes = files.get(name);
		if (bytes == null && placeholder(name)) {
			bytes = png(name);
		}
		if (bytes == null) {
			ReplacementServer.send(e, 404, "text/plain", "no file " + name);
		} else {
			ReplacementServer.send(e, 200, "image/png", bytes);
		}
	}

	/** Whether the data file names this picture (ads, road pictures, head pictures) */
	private static boolean placeholder(String name) {
		String all = data.toString();
		return all.contains("\"" + name + "\"");
	}

	/** A small solid placeholder picture, its colour taken from the name */
	static byte[] png(String name) throws IOException {
		BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
		for (int y = 0; y < 48; y++) {
			for (int x = 0; x < 64; x++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static String fileUrl(HttpExchange e, String name) {
		return "http://" + e.getRequestHeaders().getFirst("Host") + FILES + name;
	}

	// ---- API

	private static void api(HttpExchange e) throws IOException {
		String call = e.getRequestURI().getPath().substring(API.length());
		String body = new String(ReplacementServer.body(e), StandardCharsets.UTF_8);
		JsonObject req = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
		String appKey = header(e, "appKey");
		JsonElement secret = appKey == null ? null : data.getAsJsonObject("apps").get(appKey);
		if (secret == null || !sign(e, body, secret.getAsString()).equals(header(e, "sign"))) {
			reply(e, "ME01001", message("sign error"));
			return;
		}
		if (call.equals("oauth/refreshToken")) {
			refresh(e, req);
			return;
		}
		Token token = accessTokens.get(String.valueOf(header(e, "token")));
		if (token == null || !token.accountID.equals(header(e, "accountId"))) {
			reply(e, "ME01003", message("token invalid"));
			return;
		}
		if (token.expires < System.currentTimeMillis()) {
			reply(e, "ME01004", message("token expired"));
			return;
		}
		JsonObject account = accounts.get(token.accountID);
		if (call.equals("user/login")) {
			login(e, token, account, req);
			return;
		}
		Token session = sessions.get(token.accountID);
		if (session != token) {
			boolean otherDevice = session == null || token.imei == null || !token.imei.equals(session.imei);
			reply(e, otherDevice ? "ME01030" : "ME01040", message("account logged in elsewhere"));
			return;
		}
		switch (call) {
		case "user/info":
			reply(e, "0", user(e, account));
			break;
		case "user/update":
			for (String key : new String[] {"headPic", "nickName", "introduction", "sex", "birthday", "cityName",
					"carBrand", "carModel", "carNumber"}) {
				if (req.has(key)) {
					account.add(key, req.get(key));
				}
			}
			reply(e, "0", user(e, account));
			break;
		case "file/saveImage":
			byte[] bytes = Base64.getDecoder().decode(req.get("data").getAsString());
			String id = UUID.randomUUID().toString().replace("-", "") + "-" + req.get("fileName").getAsString();
			files.put(id, bytes);
			JsonObject saved = new JsonObject();
			saved.addProperty("fileID", id);
			saved.addProperty("url", fileUrl(e, id));
			saved.addProperty("fileSize", bytes.length);
			reply(e, "0", saved);
			break;
		case "roadrank/maxDest":
			reply(e, "0", destinations(req.has("returnNUM") ? req.get("returnNUM").getAsInt() : 3));
			break;
		case "roadrank/personalPath":
			reply(e, "0", paths(req));
			break;
		case "roadrank/trafficAround":
			JsonArray around = pictures(e, String.valueOf(req.has("sgid") ? req.get("sgid").getAsString() : null));
			reply(e, "0", around.size() == 0 ? new JsonObject() : around.get(0));
			break;
		case "roadrank/trafficImageBySg":
			JsonObject bySg = new JsonObject();
			JsonArray pics = pictures(e, req.has("SGID") ? req.get("SGID").getAsString() : null);
			bySg.add("rtrpic", pics);
			bySg.addProperty("mediatype", req.has("mediatype") ? req.get("mediatype").getAsInt() : 0);
			if (pics.size() > 0) {
				bySg.add("url", pics.get(0).getAsJsonObject().get("url"));
			}
			reply(e, "0", bySg);
			break;
		case "roadrank/search":
			reply(e, "0", RoadSearch.search(req));
			break;
		case "ad/location":
			reply(e, "0", ad(e, req));
			break;
		default:
			reply(e, "ME00404", message("no call " + call));
		}
	}

	private static void refresh(HttpExchange e, JsonObject req) throws IOException {
		Token refresh = req.has("refreshToken") ? refreshTokens.get(req.get("refreshToken").getAsString()) : null;
		if (refresh == null) {
			reply(e, "ME01003", message("refresh token invalid"));
		} else if (refresh.expires < System.currentTimeMillis()) {
			reply(e, "ME01004", message("refresh token expired"));
		} else {
			Token access = new Token(refresh.accountID, data.get("accessTokenSeconds").getAsLong());
			accessTokens.put(access.value, access);
			reply(e, "0", oauth(access, refresh));
		}
	}

	private static void login(HttpExchange e, Token token, JsonObject account, JsonObject req) throws IOException {
		token.imei = req.has("imei") ? req.get("imei").getAsString() : "";
		sessions.put(token.accountID, token);
		JsonObject base = data.getAsJsonObject("base").deepCopy();
		JsonObject userInfo = new JsonObject();
		userInfo.addProperty("headerUrl", headUrl(e, account));
		userInfo.add("nickName", account.get("nickName"));
		userInfo.add("sex", account.get("sex"));
		userInfo.add("cityName", account.get("cityName"));
		JsonObject rsp = new JsonObject();
		rsp.addProperty("accountID", token.accountID);
		rsp.addProperty("tokenCode", sha1(token.value + "tokenCode").substring(0, 16));
		rsp.addProperty("msgToken", sha1(token.value + "msgToken").substring(0, 16));
		rsp.add("base", base);
		rsp.add("roadRank", data.get("roadRank"));
		rsp.add("userInfo", userInfo);
		reply(e, "0", rsp);
	}

	private static JsonObject user(HttpExchange e, JsonObject account) {
		JsonObject u = account.deepCopy();
		u.remove("phone");
		u.addProperty("headPic", headUrl(e, account));
		return u;
	}

	/** The head picture as a URL: a saved upload's own URL, or the data file's picture on the file server */
	private static String headUrl(HttpExchange e, JsonObject account) {
		String pic = account.get("headPic").getAsString();
		return pic.startsWith("http") ? pic : fileUrl(e, pic);
	}

	private static JsonArray destinations(int max) {
		List<JsonObject> list = new ArrayList<>();
		int total = 0;
		for (JsonElement d : data.getAsJsonArray("destinations")) {
			list.add(d.getAsJsonObject().deepCopy());
			total += d.getAsJsonObject().get("times").getAsInt();
		}
		list.sort((a, b) -> b.get("times").getAsInt() - a.get("times").getAsInt());
		JsonArray out = new JsonArray();
		for (JsonObject d : list.subList(0, Math.min(max, list.size()))) {
			d.addProperty("percent", String.valueOf(Math.round(d.get("times").getAsInt() * 100.0 / total)));
			out.add(d);
		}
		return out;
	}

	private static JsonArray paths(JsonObject req) {
		String destId = req.has("destId") ? req.get("destId").getAsString() : null;
		int max = req.has("returnNUM") ? req.get("returnNUM").getAsInt() : Integer.MAX_VALUE;
		JsonArray out = new JsonArray();
		for (JsonElement p : data.getAsJsonArray("paths")) {
			if (out.size() < max && p.getAsJsonObject().get("destId").getAsString().equals(destId)) {
				out.add(p);
			}
		}
		return out;
	}

	private static JsonArray pictures(HttpExchange e, String sgid) {
		JsonArray out = new JsonArray();
		for (JsonElement p : data.getAsJsonArray("pictures")) {
			JsonObject pic = p.getAsJsonObject();
			if (pic.get("SGID").getAsString().equals(sgid)) {
				JsonObject o = pic.deepCopy();
				o.addProperty("url", fileUrl(e, pic.get("file").getAsString()));
				o.addProperty("mediatype", 0);
				o.remove("file");
				out.add(o);
			}
		}
		return out;
	}

	/** The ad nearest the posted position */
	private static JsonObject ad(HttpExchange e, JsonObject req) {
		double lat = req.get("latitude").getAsDouble();
		double lon = req.get("longitude").getAsDouble();
		JsonObject best = null;
		double bestDistance = Double.MAX_VALUE;
		for (JsonElement a : data.getAsJsonArray("ads")) {
			JsonObject ad = a.getAsJsonObject();
			double d = Math.hypot(ad.get("lat").getAsDouble() - lat, ad.get("lon").getAsDouble() - lon);
			if (d < bestDistance) {
				bestDistance = d;
				best = ad;
			}
		}
		JsonObject rsp = new JsonObject();
		if (best != null) {
			JsonObject content = new JsonObject();
			content.add("title", best.get("title"));
			content.addProperty("body", fileUrl(e, best.get("file").getAsString()));
			rsp.add("content", content);
		}
		return rsp;
	}

	// ---- helpers

	private static String header(HttpExchange e, String name) {
		return e.getRequestHeaders().getFirst(name);
	}

	/** The sign over the four request headers, the secret and the body's fields */
	private static String sign(HttpExchange e, String body, String secret) {
		Map<String, String> map = new HashMap<>();
		for (String name : new String[] {"appKey", "timestamp", "accountId", "token"}) {
			String v = header(e, name);
			if (v != null) {
				map.put(name, v);
			}
		}
		if (!body.isEmpty()) {
			flatten(JsonParser.parseString(body).getAsJsonObject(), map);
		}
		map.put("secret", secret);
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
			sb.append(entry.getKey()).append(entry.getValue());
		}
		return sha1(sb.toString());
	}

	private static void flatten(JsonObject o, Map<String, String> map) {
		for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
			JsonElement v = entry.getValue();
			if (v.isJsonPrimitive()) {
				map.put(entry.getKey(), v.getAsString());
			} else if (v.isJsonObject()) {
				flatten(v.getAsJsonObject(), map);
			}
		}
	}

	private static String sha1(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02X", b));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException ex) {
			throw new IllegalStateException(ex);
		}
	}

	private static JsonObject message(String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("msg", msg);
		return o;
	}

	private static void reply(HttpExchange e, String code, JsonElement result) throws IOException {
		JsonObject o = new JsonObject();
		o.addProperty("ERRORCODE", code);
		o.add("RESULT", result);
		ReplacementServer.send(e, 200, "application/json; charset=utf-8", new Gson().toJson(o));
	}

}
