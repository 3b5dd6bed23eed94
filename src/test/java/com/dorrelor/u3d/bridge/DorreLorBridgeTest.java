/*
 * Drives each union SDK call through DorreLorBridge using UnionGame's fixtures. It checks the
 * callbacks that reach Unity and the entries that BDGameSDK logged. The cases are plugin loading,
 * the JSON form of callbacks, init, login, payment, exit, lifecycle forwarding, account switches
 * and the calls this channel answers with NONSUPPORT. Callbacks are read in arrival order with
 * next() or by index with Unity.await and Unity.callBack.
 */
package com.dorrelor.u3d.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baidu.gamesdk.BDGameSDK;
import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.config.DorreLorConstant.CALL_BACK_TYPE;
import com.dalrevex.sdk.config.DorreLorStatusCode.COMMON_CODE_MSG;
import com.dalrevex.sdk.config.DorreLorStatusCode.SWITCH_ACCOUNT_CODE_MSG;
import com.dalrevex.sdk.unionInterface.DorreLorInterface;
import com.dorrelor.plugin.UnionFunction;
import com.dorrelor.zuqiuhaomen.Unity;

import org.json.JSONObject;
import org.junit.Test;

/** Each call of the union SDK, from DorreLorBridge as the game's Unity scripts drive it */
public class DorreLorBridgeTest extends UnionGame {

    @Test
    public void loadsTheBaiduPluginWithItsChannelAndCapabilities() {
        // The bridge holds UnionFunction for channel 1005.
        assertTrue(DorreLorBridge.dorreLor instanceof UnionFunction);
        assertEquals(1005, DorreLorBridge.currentChannelId);
        assertTrue(DorreLorBridge.hasInit && DorreLorBridge.hasLogin && DorreLorBridge.hasPayment
                && DorreLorBridge.hasExit && DorreLorBridge.hasResume && DorreLorBridge.hasStop);
        // doPause and doLogout answering NONSUPPORT in the last test agree with hasPause and
        // hasLogout being false here.
        assertFalse(DorreLorBridge.hasPause || DorreLorBridge.hasLogout || DorreLorBridge.hasSwitchAccount);

        DorreLorInterface first = DorreLor.getInstance();
        DorreLor.releaseInstance();
        // releaseInstance drops the held instance, so the next getInstance builds a new object.
        assertNotSame(first, DorreLor.getInstance());
    }

    @Test
    public void listenerSendsEveryCallbackToUnityAsJson() throws Exception {
        DorreLorBridge.dorreLor.unionCallBack.callBack(CALL_BACK_TYPE.PAYMENT, 7, "系统错误", null);
        DorreLorBridge.dorreLor.unionCallBack.callBack(CALL_BACK_TYPE.LOGIN, 0, "成功", "{\"uid\":\"1\"}");

        // The message is DorreLorScene.DorreLorCallBack followed by the JSON. The type is the
        // enum's name, and a null data becomes "".
        assertEquals("DorreLorScene.DorreLorCallBack {\"type\":\"PAYMENT\",\"code\":7,\"message\":\"系统错误\",\"data\":\"\"}", Unity.await(0));
        // data stays a JSON string rather than a nested object, which is why it is read back with
        // getString.
        assertEquals("{\"uid\":\"1\"}", Unity.callBack(1).getString("data"));
    }

    @Test
    public void initTakesTheChannelFromTheUnionServerAndInitsBaidu() throws Exception {
        init();

        assertTrue(DorreLor.isDorreLorInit());
        // Exactly one BDGameSDK entry: its init with the channel's appId and appKey, in release
        // mode and landscape.
        assertEquals("[init appId 3456789 appKey bd-channel-key RELEASE LANDSCAPE]", Unity.logs("BDGameSDK").toString());
    }

    @Test
    public void loginSignsInWithBaiduAndIsCheckedByTheUnionServer() throws Exception {
        // data is a string and must be parsed again. It carries BackCPUserInfo's four fields.
        JSONObject data = new JSONObject(login().getString("data"));

        assertTrue(DorreLor.isDorreLorLogin());
        // The channel that the login was reported and checked under is the plug-in's current one
        assertEquals(DorreLorBridge.currentChannelId, data.getInt("channelId"));
        // plAppId is the game's own appId, "10086", not the channel's 3456789.
        assertEquals("10086", data.getString("plAppId"));
        // uid and token are exactly the values BDGameSDK holds after its login.
        assertEquals(BDGameSDK.getLoginUid(), data.getString("uid"));
        assertEquals(BDGameSDK.getLoginAccessToken(), data.getString("token"));
    }

    @Test
    public void paymentOrdersFromTheUnionServerAndPaysWithBaidu() throws Exception {
        login();
        DorreLorBridge.payInfo.setItemName("金币");
        DorreLorBridge.payInfo.setItemCount(3);
        DorreLorBridge.payInfo.setItemPrice(200);
        // Makes this payment end as paid; without it the payment ends in FAIL, as
        // UnionFunctionTest shows.
        BDGameSDK.setNextPayPaid();

        DorreLorBridge.dorreLor.doPayment(activity, DorreLorBridge.payInfo);

        JSONObject callBack = next();
        assertEquals("PAYMENT", callBack.getString("type"));
        assertEquals(SUCCESS, callBack.getInt("code"));
        JSONObject data = new JSONObject(callBack.getString("data"));
        // amount is count × price in cents, as a string: 3 × 200 = "600".
        assertEquals("600", data.getString("amount"));
        assertEquals(DorreLorBridge.currentChannelId, data.getInt("channelId"));
        String orderId = data.getString("dorreLorOrderId");
        // The server's order id is written into payInfo's sdkOrderId, returned as dorreLorOrderId,
        // and logged as the id passed to BDGameSDK's pay together with ratio 10.
        assertEquals(orderId, DorreLorBridge.payInfo.getSdkOrderId());
        assertTrue(Unity.logs("BDGameSDK").contains("pay 金币 600 cents, ratio 10, order " + orderId + ": paid"));
    }

    @Test
    public void exitReportsEndsTheLoginAndTheBaiduSession() throws Exception {
        login();

        DorreLorBridge.dorreLor.doExit(activity);

        assertNext(COMMON_CODE_MSG.SUCCESS, "EXIT");
        assertFalse(DorreLor.isDorreLorLogin());
        // Exit clears both the union login flag and BDGameSDK's login uid.
        assertNull(BDGameSDK.getLoginUid());
    }

    @Test
    public void resumeAndStopReachBaiduAfterInitButPauseIsNotForwarded() throws Exception {
        controller.pause().stop().restart().resume();
        // Before init, a whole pause, stop, restart and resume cycle leaves the BDGameSDK log
        // empty.
        assertTrue(Unity.logs("BDGameSDK").isEmpty());

        init();
        controller.pause().stop().restart().resume();

        // Entry 0 is init's line, so subList(1, 5) holds exactly the four lifecycle entries in
        // order.
        assertEquals("[ActivityAnalytics onPause, ActivityAdPage onStop, ActivityAnalytics onResume, ActivityAdPage onResume]",
                Unity.logs("BDGameSDK").subList(1, 5).toString());
        // Unity holds a single message in all by the end of the test.
        assertEquals(1, Unity.messages().size());
    }

    @Test
    public void floatingWindowSwitchAndSessionEndAskTheGameToLogInAgain() throws Exception {
        init();

        BDGameSDK.changeAccount(0);
        BDGameSDK.changeAccount(-20);
        BDGameSDK.changeAccount(-1);
        BDGameSDK.endSession(0);

        int toLogin = SWITCH_ACCOUNT_CODE_MSG.SUCCESS_TO_LOGIN.getCode();
        // In order, the change results 0, -20 and -1 and the session end give 201, CANCEL (2),
        // FAIL (1) and 201 again, all with type SWITCH_ACCOUNT.
        int[] codes = { toLogin, COMMON_CODE_MSG.CANCEL.getCode(), COMMON_CODE_MSG.FAIL.getCode(), toLogin };
        for (int code : codes) {
            // Callbacks are taken in order, so any extra callback between them would break the
            // match.
            JSONObject callBack = next();
            assertEquals("SWITCH_ACCOUNT", callBack.getString("type"));
            assertEquals(code, callBack.getInt("code"));
        }
    }

    @Test
    public void callsThisChannelDoesNotSupportAnswerNonsupport() throws Exception {
        DorreLorInterface sdk = DorreLorBridge.dorreLor;
        sdk.doLogout(activity);
        sdk.doShowFloatButton(activity, "leftTop");
        sdk.doCloseFloatButton(activity);
        sdk.doShowUserCenter(activity);
        sdk.doShowAppBBS(activity);
        sdk.doReportRoleInfo(activity, DorreLorBridge.roleInfo);
        sdk.doAntiAddiction(activity);
        sdk.doRealNameRegister(activity);
        sdk.doRegister(activity);
        sdk.doCharge(activity, DorreLorBridge.payInfo);
        sdk.doChangeUserInfo(activity);
        sdk.doShowFlow(activity);
        sdk.doPause(activity);
        sdk.doDestory(activity);

        // There are fourteen types, in the order the calls were made. "Flow" and "DESTORY" are
        // spelled exactly as the callbacks carry them.
        String[] types = { "LOGOUT", "SHOW_FLOAT_BUTTON", "CLOSE_FLOAT_BUTTON", "SHOW_USER_CENTER", "SHOW_APP_BBS",
                "REPORT_ROLE_INFO", "ANTI_ADDICTION", "REAL_NAME_REGISTER", "REGISTER", "CHARGE", "CHANGE_USER_INFO",
                "Flow", "PAUSE", "DESTORY" };
        for (String type : types) {
            assertNext(COMMON_CODE_MSG.NONSUPPORT, type);
        }
    }
}
