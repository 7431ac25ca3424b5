/*
 * Replacement for the SiCong message server (TCP), which can't be reached here. The app's alive
 * socket (DkAliveSocketService) connects to it through the setting ServerSetting.SOCKET_PROPERTY.
 * Frames: 8 hex digits of the UTF-8 body length, "01", "00", then the JSON body.
 * It answers "connect" with the handshake and the nearby group (clients in the same grid cell),
 * keeps positions from "heart" and answers it with the client's group ("newGroupInfo"), relays
 * "send2near" as "voiceMsg" to the other clients of the sender's group, and sends channel updates
 * (users per channel, counted by distance) when the clients around change. Users and channels
 * come from data/sicong.json.
 */
package org.fenberex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class MessageServer {

	static final String DATA = "stubs/org/fenberex/stubserver/data/sicong.json";

	private final List<Client> clients = new CopyOnWriteArrayList<>();
	private final AtomicInteger voiceIds = new AtomicInteger();
	private final JsonObject data;
	private ServerSocket server;

	public MessageServer() throws IOException {
		data = readData();
	}

	static JsonObject readData() throws IOException {
		return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8)).getAsJsonObject();
	}

	public void start() throws IOException {
		server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		Thread accept = new Thread(() -> {
			while (!server.isClosed()) {
				try {
					Client c = new Client(server.accept());
					clients.add(c);
					Thread t = new Thread(c, "message-server-client");
					t.setDaemon(true);
					t.start();
				} catch (IOException e) {
					return;
				}
			}
		}, "message-server");
		accept.setDaemon(true);
		accept.start();
	}

	/** host:port that the app's socket setting takes */
	public String address() {
		return "127.0.0.1:" + server.getLocalPort();
	}

	public void stop() throws IOException {
		server.close();
		for (Client c : clients) {
			c.close();
		}
	}

	static byte[] frame(String json) {
		byte[] body = json.getBytes(StandardCharsets.UTF_8);
		byte[] header = (String.format("%08x", body.length) + "0100").getBytes(StandardCharsets.US_ASCII);
		byte[] out = new byte[header.length + body.length];
		System.arraycopy(header, 0, out, 0, header.length);
		System.arraycopy(body, 0, out, header.length, body.length);
		return out;
	}

	private String groupOf(double lat, double lon) {
		double cell = data.get("groupCellDegrees").getAsDouble();
		return "near_" + (long) Math.floor(lat / cell) + "_" + (long) Math.floor(lon / cell);
	}

	private List<Client> group(String groupId) {
		List<Client> list = new ArrayList<>();
		for (Client c : clients) {
			if (c.accountId != null && groupId.equals(c.groupId)) {
				list.add(c);
			}
		}
		return list;
	}

	private JsonObject groupInfo(String groupId) {
		JsonObject g = new JsonObject();
		g.addProperty("groupID", groupId);
		JsonArray heads = new JsonArray();
		for (Client c : group(groupId)) {
			heads.add(str(user(c.accountId), "head", ""));
		}
		g.addProperty("groupCount", heads.size());
		g.add("groupList", heads);
		return g;
	}

	/** the group as the "newGroupInfo" message that tells a client who is in it now */
	private String groupMessage(String groupId) {
		JsonObject info = groupInfo(groupId);
		info.addProperty("opt", "newGroupInfo");
		return info.toString();
	}

	private JsonObject user(String accountId) {
		JsonElement u = data.getAsJsonObject("users").get(accountId);
		return u == null ? new JsonObject() : u.getAsJsonObject();
	}

	private static String str(JsonObject o, String key, String def) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? def : e.getAsString();
	}

	/** channel with the number of connected clients within its radius of the given client (0 = all) */
	private JsonObject channel(JsonObject def, Client around) {
		double radius = def.get("radiusKm").getAsDouble();
		int users = 0;
		JsonArray userList = new JsonArray();
		for (Client c : clients) {
			if (c.accountId != null && (radius <= 0 || distanceKm(around, c) <= radius)) {
				users++;
				JsonObject u = new JsonObject();
				u.addProperty("accountId", c.accountId);
				u.addProperty("nickName", str(user(c.accountId), "nick", c.accountId));
				u.addProperty("headPic", str(user(c.accountId), "head", ""));
				u.addProperty("lon", String.valueOf(c.lon));
				u.addProperty("lat", String.valueOf(c.lat));
				userList.add(u);
			}
		}
		JsonObject info = new JsonObject();
		info.addProperty("showType", def.get("showType").getAsString());
		info.add("userList", userList);
		JsonObject ch = new JsonObject();
		ch.addProperty("channelName", def.get("channelName").getAsString());
		ch.addProperty("channelID", def.get("channelID").getAsString());
		ch.addProperty("channelType", def.get("channelType").getAsInt());
		ch.addProperty("userNum", users);
		ch.add("channelInfo", info);
		return ch;
	}

	private static double distanceKm(Client a, Client b) {
		double dLat = Math.toRadians(b.lat - a.lat);
		double dLon = Math.toRadians(b.lon - a.lon);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6371 * 2 * Math.asin(Math.min(1, Math.sqrt(h)));
	}

	private void sendChannelList(Client to) {
		JsonObject msg = new JsonObject();
		msg.addProperty("opt", "updateChannelList");
		JsonArray list = new JsonArray();
		for (JsonElement def : data.getAsJsonArray("channels")) {
			list.add(channel(def.getAsJsonObject(), to));
		}
		msg.add("channelList", list);
		to.send(msg.toString());
	}

	/** tells the members of a group who is in it now, and each its channel counts */
	private void groupChanged(String groupId, Client except) {
		if (groupId == null) {
			return;
		}
		String info = groupMessage(groupId);
		for (Client c : group(groupId)) {
			if (c != except) {
				c.send(info);
				for (JsonElement def : data.getAsJsonArray("channels")) {
					JsonObject ch = channel(def.getAsJsonObject(), c);
					ch.addProperty("opt", "updateChannel");
					c.send(ch.toString());
				}
			}
		}
	}

	private void onMessage(Client c, JsonObject msg) {
		String opt = str(msg, "opt", "");
		if ("connect".equals(opt) || "heart".equals(opt)) {
			c.accountId = str(msg, "accountID", "");
			c.lat = msg.has("lat") ? msg.get("lat").getAsDouble() : 0;
			c.lon = msg.has("lon") ? msg.get("lon").getAsDouble() : 0;
			String old = c.groupId;
			c.groupId = groupOf(c.lat, c.lon);
			if ("connect".equals(opt)) {
				JsonObject reply = new JsonObject();
				reply.addProperty("err", "0");
				reply.add("result", groupInfo(c.groupId));
				c.send(reply.toString());
				sendChannelList(c);
				groupChanged(c.groupId, c);
			} else if (!c.groupId.equals(old)) {
				groupChanged(old, null);
				groupChanged(c.groupId, null);
			} else {
				c.send(groupMessage(c.groupId));
			}
		} else if ("send2near".equals(opt)) {
			String sender = str(msg, "senderID", c.accountId);
			JsonObject voice = new JsonObject();
			voice.addProperty("opt", "voiceMsg");
			voice.addProperty("voiceID", String.valueOf(voiceIds.incrementAndGet()));
			voice.addProperty("voiceType", "1");
			voice.addProperty("senderID", sender);
			JsonArray urls = new JsonArray();
			JsonObject url = new JsonObject();
			url.addProperty("url", str(msg, "voiceURL", ""));
			url.addProperty("idx", 0);
			urls.add(url);
			voice.add("voiceURL", urls);
			voice.addProperty("senderLat", msg.has("lat") ? msg.get("lat").getAsDouble() : c.lat);
			voice.addProperty("senderLon", msg.has("lon") ? msg.get("lon").getAsDouble() : c.lon);
			voice.addProperty("senderNick", str(user(sender), "nick", sender));
			voice.addProperty("senderHead", str(user(sender), "head", ""));
			voice.addProperty("sendTimestmp", System.currentTimeMillis() / 1000);
			voice.addProperty("isReadReport", 0);
			voice.addProperty("bid", "");
			voice.addProperty("msgType", 1);
			voice.addProperty("isShowHead", 1);
			voice.addProperty("msgText", "");
			voice.addProperty("callbackurl", "");
			for (Client other : group(str(msg, "groupID", c.groupId))) {
				if (other != c) {
					other.send(voice.toString());
				}
			}
		}
	}

	private final class Client implements Runnable {
		final Socket socket;
		volatile String accountId;
		volatile String groupId;
		volatile double lat;
		volatile double lon;

		Client(Socket socket) {
			this.socket = socket;
		}

		synchronized void send(String json) {
			try {
				OutputStream out = socket.getOutputStream();
				out.write(frame(json));
				out.flush();
			} catch (IOException e) {
				close();
			}
		}

		void close() {
			try {
				socket.close();
			} catch (IOException ignored) {
			}
		}

		@Override
		public void run() {
			try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
				byte[] header = new byte[12];
				while (true) {
					in.readFully(header);
					String h = new String(header, StandardCharsets.US_ASCII);
					byte[] body = new byte[Integer.parseInt(h.substring(0, 8), 16)];
					in.readFully(body);
					if (h.endsWith("0100")) {
						onMessage(this, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
					}
				}
			} catch (IOException | RuntimeException e) {
				// connection closed or broken frame: the client leaves
			} finally {
				clients.remove(this);
				close();
				groupChanged(groupId, this);
			}
		}
	}
}
