/*
 * Connects a Unity game to the DorreLor union SDK. Static fields hold the SDK instance, shared
 * pay, user and role info objects, and capability flags, so they are reachable without an
 * instance. setDorreLorListener registers a callback that packs each SDK event into JSON and
 * forwards it to Unity through UnitySendMessage. Lifecycle forwarding elsewhere acts only after
 * setCurrentActivity has stored an activity here.
 */
package com.dorrelor.u3d.bridge;

import android.app.Activity;

import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.GameRoleInfo;
import com.dalrevex.sdk.unionInterface.DorreLorInterface;
import com.dalrevex.sdk.utils.LogUtil;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class DorreLorBridge extends UnityPlayerActivity {

    /**
     * Stays null until setCurrentActivity is called; MainActivity skips its SDK lifecycle calls
     * while it is null.
     */
    public static Activity currentActivity = null;

    public static DorreLorInterface dorreLor = DorreLor.getInstance();

    public static ChannelPayInfo payInfo = new ChannelPayInfo();

    public static ChannelUserInfo userInfo = new ChannelUserInfo();

    public static GameRoleInfo roleInfo = new GameRoleInfo();

    /**
     * Static initialisers run in declaration order when the class is first loaded, so this id and
     * every flag below are snapshots taken at that moment and do not follow later changes in the
     * SDK.
     */
    public static int currentChannelId = DorreLor.getCurrentChannelId();

    public static boolean isLogin = DorreLor.isDorreLorLogin();

    public static boolean isInit = DorreLor.isDorreLorInit();

    public static boolean hasInit = DorreLor.hasInit();

    public static boolean hasLogin = DorreLor.hasLogin();

    public static boolean hasPayment = DorreLor.hasPayment();

    public static boolean hasPause = DorreLor.hasPause();

    public static boolean hasResume = DorreLor.hasResume();

    public static boolean hasStop = DorreLor.hasStop();

    public static boolean hasLogout = DorreLor.hasLogout();

    public static boolean hasRegister = DorreLor.hasRegister();

    public static boolean hasCharge = DorreLor.hasCharge();

    public static boolean hasChangeUserInfo = DorreLor.hasChangeUserInfo();

    public static boolean hasUserCenter = DorreLor.hasUserCenter();

    public static boolean hasAppBBS = DorreLor.hasAppBBS();

    public static boolean hasSwitchAccount = DorreLor.hasSwitchAccount();

    public static boolean hasShowFloatButton = DorreLor.hasShowFloatButton();

    public static boolean hasCloseFloatButton = DorreLor.hasCloseFloatButton();

    public static boolean hasRealNameRegister = DorreLor.hasRealNameRegister();

    public static boolean hasAntiAddiction = DorreLor.hasAntiAddiction();

    public static boolean hasReportRoleInfo = DorreLor.hasReportRoleInfo();

    public static boolean hasDestory = DorreLor.hasDestory();
    
    public static boolean hasExit = DorreLor.hasExit();

    public static Activity getCurrentActivity() {
        return DorreLorBridge.currentActivity;
    }

    public static void setCurrentActivity(Activity currentActivity) {
        DorreLorBridge.currentActivity = currentActivity;
    }

    public static void setDorreLorListener() {
        dorreLor.setDorreLorListener(new UnionCallBack() {

            @Override
            public void callBack(DorreLorConstant.CALL_BACK_TYPE type, int code, String message, String data) {
                JSONObject json = new JSONObject();
                try {
                    // The enum is stored as an object and written out as a string from its
                    // toString when the JSON is serialised.
                    json.put("type", type);
                    json.put("code", code);
                    json.put("message", message);
                    // Null and empty data both become an empty string, so the data key is always
                    // present; putting a null value would instead remove the key.
                    json.put("data", (data == null || data.equals("")) ? "" : data);
                } catch (JSONException e) {
                    // The message is still sent below, carrying whichever keys were added before
                    // the exception.
                    LogUtil.logError("DorreLorListener - callBack, 获取UnionSDK回调信息失败, e: " + e.toString());
                }
                LogUtil.logDebug("开始往Unity发送消息");
                // Unity needs a GameObject named "DorreLorScene" with a DorreLorCallBack method,
                // or the message is not delivered.
                UnityPlayer.UnitySendMessage("DorreLorScene", "DorreLorCallBack", json.toString());
                LogUtil.logDebug("Unity发送消息: " + json.toString());
            }
        });
    }
}
