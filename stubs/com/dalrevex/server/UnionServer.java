package com.dalrevex.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the union server, the maker's sign-in and order service, which is not rebuilt here.
 * It listens on loopback and answers PluginHelper's reports, POSTed as key=value pairs joined by
 * "&" to init, login, order and exit, with {"code":100,...} when it accepts and {"code":101,...}
 * when it refuses. A report from a game other than its own (appId and appKey) is refused; init
 * answers the channel's app id, key, orientation and scale from its own settings; login is
 * accepted for a uid with a token; each order gets a new order id; exit is acknowledged.
 */
public class UnionServer implements HttpHandler {
	private final String appId;
	private final String appKey;
	private final Map<String, String> channel = new HashMap<String, String>();
	private final AtomicInteger orders = new AtomicInteger();
	private HttpServer server;

	public UnionServer(String appId, String appKey, String channelAppId, String channelAppKey, String orientation, String scale) {
		this.appId = appId;
		this.appKey = appKey;
		channel.put("OtherAppId", channelAppId);
		channel.put("OtherAppKey", channelAppKey);
		channel.put("orientation", orientation);
		channel.put("scale", scale);
	}

	/** Listens on loopback at the port of address, e.g. http://127.0.0.1:18090/ */
	public void start(String address) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), URI.create(address).getPort()), 0);
		server.createContext("/", this);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		for (int n; (n = in.read(buffer)) != -1;) {
			body.write(buffer, 0, n);
		}
		Map<String, String> report = new HashMap<String, String>();
		for (String pair : body.toString("UTF-8").split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				report.put(pair.substring(0, eq), pair.substring(eq + 1));
			}
		}
		byte[] reply;
		try {
			reply = answer(exchange.getRequestURI().getPath(), report).toString().getBytes("UTF-8");
		} catch (JSONException e) {
			throw new IOException(e);
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, reply.length);
		OutputStream out = exchange.getResponseBody();
		out.write(reply);
		out.close();
	}

	private JSONObject answer(String path, Map<String, String> report) throws JSONException {
		if (!appId.equals(report.get("appId")) || !appKey.equals(report.get("appKey"))) {
			return reply(101, "unknown game", null);
		}
		if (path.equals("/init")) {
			return reply(100, "init", new JSONObject(channel));
		} else if (path.equals("/login")) {
			if (isEmpty(report.get("uid")) || isEmpty(report.get("token"))) {
				return reply(101, "no login", null);
			}
			return reply(100, "login", new JSONObject().put("uid", report.get("uid")));
		} else if (path.equals("/order")) {
			String orderId = appId + System.currentTimeMillis() + orders.incrementAndGet();
			return reply(100, "order", new JSONObject().put("dorreLorOrderId", orderId));
		} else if (path.equals("/exit")) {
			return reply(100, "exit", null);
		}
		return reply(101, "unknown report", null);
	}

	private static boolean isEmpty(String value) {
		return value == null || value.isEmpty() || value.equals("null");
	}

	private static JSONObject reply(int code, String message, JSONObject data) throws JSONException {
		return new JSONObject().put("code", code).put("message", message).put("data", data);
	}
}
