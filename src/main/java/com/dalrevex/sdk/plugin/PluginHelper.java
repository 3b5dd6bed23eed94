/*
 * Each public method builds a map from platformMap's four common fields, adds its own fields after
 * them and hands the map to post. post opens the USServerUrl meta-data followed by the path (init,
 * login, order or exit). It sends the map as form text and returns the whole reply body as a UTF-8
 * string. An IOException at any stage is logged under the path and becomes null.
 */
package com.dalrevex.sdk.plugin;

import android.app.Activity;

import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dalrevex.sdk.utils.LogUtil;
import com.dalrevex.sdk.utils.StringUtil;
import com.dalrevex.sdk.utils.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 向联合服务器上报。每个方法都是联网操作，须在后台线程调用；返回服务器应答的内容，请求失败时返回null。
 */
public class PluginHelper {

	/** 联合服务器地址所在的meta-data名 */
	public static final String SERVER_URL = "USServerUrl";

	/** 上报初始化信息，应答中带有渠道的appId、appKey、屏幕方向和兑换比例 */
	public static String reportInitInfo(PLPlatformInfo plPlatformInfo, ChannelPlatformInfo channelPlatformInfo, Activity activity) {
		// An init report carries only the four common fields.
		return post(activity, "init", platformMap(plPlatformInfo, channelPlatformInfo));
	}

	/** 上报渠道登录结果，由服务器验证 */
	public static String reportLoginInfo(PLPlatformInfo plPlatformInfo, ChannelPlatformInfo channelPlatformInfo, ChannelUserInfo channelUserInfo, Activity activity) {
		Map<String, Object> map = platformMap(plPlatformInfo, channelPlatformInfo);
		map.put("uid", channelUserInfo.getUserId());
		map.put("token", channelUserInfo.getToken());
		// The body reads appId=…&appKey=…&channelId=…&version=…&uid=…&token=…, in that order.
		return post(activity, "login", map);
	}

	/** 创建订单，应答中带有订单号 */
	public static String reportOrderInfo(ChannelPayInfo channelPayInfo, ChannelPlatformInfo channelPlatformInfo, PLPlatformInfo plPlatformInfo, Activity activity) {
		Map<String, Object> map = platformMap(plPlatformInfo, channelPlatformInfo);
		map.put("itemName", channelPayInfo.getItemName());
		map.put("itemCount", channelPayInfo.getItemCount());
		// Count and unit price go separately, e.g. itemCount=3&itemPrice=200, so the server is not
		// sent the 600 total.
		map.put("itemPrice", channelPayInfo.getItemPrice());
		return post(activity, "order", map);
	}

	/** 上报退出 */
	public static String reportExitInfo(PLPlatformInfo plPlatformInfo, ChannelPlatformInfo channelPlatformInfo, ChannelUserInfo channelUserInfo, Activity activity, DorreLorConstant.EXIT_TYPE exitType) {
		Map<String, Object> map = platformMap(plPlatformInfo, channelPlatformInfo);
		map.put("uid", channelUserInfo.getUserId());
		// exitType is sent as its code, not as the enum's name.
		map.put("exitType", exitType.getCode());
		return post(activity, "exit", map);
	}

	private static Map<String, Object> platformMap(PLPlatformInfo plPlatformInfo, ChannelPlatformInfo channelPlatformInfo) {
		// LinkedHashMap keeps insertion order, and map2StringBuffer follows it (StringUtilTest
		// checks this), so each report's field order is fixed.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("appId", plPlatformInfo.getAppId());
		map.put("appKey", plPlatformInfo.getAppKey());
		map.put("channelId", plPlatformInfo.getChannelId());
		map.put("version", channelPlatformInfo.getVersion());
		return map;
	}

	/** 以key1=value1&key2=value2的形式POST到服务器地址加path */
	private static String post(Activity activity, String path, Map<String, Object> map) {
		HttpURLConnection connection = null;
		try {
			// The path is appended with no separator, so the meta-data URL must end in "/". A
			// missing value gives "nullinit", which makes new URL throw MalformedURLException, an
			// IOException, so post returns null.
			connection = (HttpURLConnection) new URL(Util.getMetaData(activity, SERVER_URL) + path).openConnection();
			// Each timeout is 10 s: one bounds the connect, the other each blocking read.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setRequestMethod("POST");
			// Without setDoOutput(true), getOutputStream throws ProtocolException.
			connection.setDoOutput(true);
			OutputStream out = connection.getOutputStream();
			// Values are not URL-encoded, so "金 币" goes out as is, as UTF-8 bytes.
			out.write(StringUtil.map2StringBuffer(map).toString().getBytes("UTF-8"));
			out.close();
			// getInputStream throws for an HTTP error status such as 404 or 500, so those replies
			// also end as null through the catch.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			// Reads in 1 KB chunks until -1, so replies longer than one buffer are kept whole.
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} catch (IOException e) {
			LogUtil.logError("PluginHelper - " + path + " e: " + e.toString());
			return null;
		} finally {
			// connection is still null only when the URL or openConnection threw. Otherwise it is
			// disconnected on success and on failure alike.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
