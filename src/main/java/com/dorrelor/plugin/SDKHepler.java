/*
 * accepted() parses a reply and passes it on only when its code is the success value. initAuth
 * builds on it by copying four data fields into the two info objects, loginAuth needs nothing
 * beyond acceptance, and getDorreLorOrderId reads the order id. A null reply, non-JSON text such
 * as an HTML error page, a missing code or any other code all end in false or null.
 */
package com.dorrelor.plugin;

import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.utils.LogUtil;
import com.dorrelor.plugin.BD.info.DKPlatformInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析联合服务器的应答：{"code":100,"message":"...","data":{...}}，code为100表示服务器接受。
 */
public class SDKHepler {

    /** 服务器接受的code，与StringUtil.bean2Json的成功code一致 */
    private static final int SUCCESS = 100;

    /**
     * 初始化验证：从应答中取出渠道的appId、appKey、屏幕方向和兑换比例。应答为空、被拒绝或缺少其中一项时返回false
     */
    public static boolean initAuth(String reply, ChannelPlatformInfo channelPlatformInfo, DKPlatformInfo dkPlatformInfo) {
        JSONObject json = accepted(reply);
        // Covers a failed request, since PluginHelper returns null for one.
        if (json == null) {
            return false;
        }
        try {
            JSONObject data = json.getJSONObject("data");
            // The reads are not all-or-nothing. If scale is missing, appId, appkey and orientation
            // are already set when getString throws, as UnionFunctionTest's second initAuth shows.
            channelPlatformInfo.setAppId(data.getString(DorreLorConstant.ChidId));
            channelPlatformInfo.setAppkey(data.getString(DorreLorConstant.ChidKey));
            dkPlatformInfo.setOrientation(data.getString("orientation"));
            dkPlatformInfo.setScale(data.getString("scale"));
            return true;
        } catch (JSONException e) {
            LogUtil.logError("SDKHepler - initAuth e: " + e.toString());
            return false;
        }
    }

    /** 登录验证：服务器接受时返回true */
    public static boolean loginAuth(String reply) {
        return accepted(reply) != null;
    }

    /** 创建订单的应答中的订单号，没有时返回null */
    public static String getDorreLorOrderId(String reply) {
        JSONObject json = accepted(reply);
        // optJSONObject and optString return null instead of throwing, so {"code":100,"data":{}}
        // and a reply without data both give null.
        JSONObject data = json == null ? null : json.optJSONObject("data");
        return data == null ? null : data.optString("dorreLorOrderId", null);
    }

    /** 服务器接受的应答，否则为null */
    private static JSONObject accepted(String reply) {
        if (reply == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(reply);
            // getInt throws JSONException when code is absent or not numeric, which lands in the
            // catch. A string "100" would still be coerced and accepted.
            if (json.getInt("code") == SUCCESS) {
                return json;
            }
            // A reply that parsed but was rejected, e.g. code 101, is logged whole before null is
            // returned.
            LogUtil.logError("SDKHepler - 服务器拒绝: " + reply);
        } catch (JSONException e) {
            LogUtil.logError("SDKHepler - e: " + e.toString());
        }
        return null;
    }
}
