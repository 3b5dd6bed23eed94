/*
 * Drives union SDK calls from UnionGame's fixtures into their refusal and failure branches and
 * checks SDKHepler's parsing of server replies. Each call case expects the next callback to carry
 * a given COMMON_CODE_MSG and call type. The cases cover missing preconditions, no server or a
 * rejecting server, the channel's cancel and failure codes, an unpaid payment and a payment with
 * no order id.
 */
package com.dorrelor.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.config.DorreLorStatusCode.COMMON_CODE_MSG;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dorrelor.plugin.BD.backInterface.MLoginCallBack;
import com.dorrelor.plugin.BD.backInterface.MPaymentCallBack;
import com.dorrelor.plugin.BD.info.DKPlatformInfo;
import com.dorrelor.u3d.bridge.DorreLorBridge;
import com.dorrelor.u3d.bridge.UnionGame;
import com.dorrelor.zuqiuhaomen.Unity;

import org.junit.Test;

/** The branches that the union SDK's calls rest on: the checks, the server's replies and Baidu's codes */
public class UnionFunctionTest extends UnionGame {

    @Test
    public void loginNeedsInitAndPaymentNeedsLogin() throws Exception {
        // No init has run yet in this test, so login answers NO_INIT.
        DorreLorBridge.dorreLor.doLogin(activity);
        assertNext(COMMON_CODE_MSG.NO_INIT, "LOGIN");

        init();
        // After init alone, payment answers NO_LOGIN, so login is a precondition of payment just
        // as init is of login.
        DorreLorBridge.dorreLor.doPayment(activity, DorreLorBridge.payInfo);
        assertNext(COMMON_CODE_MSG.NO_LOGIN, "PAYMENT");
    }

    @Test
    public void initWithoutOrWithARejectedServerReplyIsAParamsErrorAndSkipsBaidu() throws Exception {
        // With the server stopped, PluginHelper returns null for the init report, and the call
        // answers PARAMS_ERROR.
        stopServer();
        DorreLorBridge.dorreLor.doInit(activity);
        assertNext(COMMON_CODE_MSG.PARAMS_ERROR, "INIT");

        // A server built with a key that does not match rejects the init, and the code is again
        // PARAMS_ERROR, the same as getting no reply.
        server = startServer("another game's key");
        DorreLorBridge.dorreLor.doInit(activity);
        assertNext(COMMON_CODE_MSG.PARAMS_ERROR, "INIT");

        assertFalse(DorreLor.isDorreLorInit());
        // An empty BDGameSDK log shows that the channel SDK was never called after either failure.
        assertTrue(Unity.logs("BDGameSDK").isEmpty());
    }

    @Test
    public void loginCancelFailureAndUncheckedLoginAreNotLoggedIn() throws Exception {
        init();
        // Built directly so that channel result codes can be fed in without a real login. Its info
        // objects are fresh and empty.
        MLoginCallBack baidu = new MLoginCallBack(DorreLorBridge.dorreLor.unionCallBack, new PLPlatformInfo(),
                new ChannelUserInfo(), new ChannelPlatformInfo(), activity);
        // The assertions map -20 to CANCEL and -21 to FAIL.
        baidu.onResponse(-20, "cancel", null);
        assertNext(COMMON_CODE_MSG.CANCEL, "LOGIN");
        baidu.onResponse(-21, "fail", null);
        assertNext(COMMON_CODE_MSG.FAIL, "LOGIN");

        stopServer();
        DorreLorBridge.dorreLor.doLogin(activity);
        // A login that the stopped server cannot check ends in FAIL, and isDorreLorLogin stays
        // false.
        assertNext(COMMON_CODE_MSG.FAIL, "LOGIN");
        assertFalse(DorreLor.isDorreLorLogin());
    }

    @Test
    public void paymentUnpaidCancelledOrWithoutOrderIdIsNoSuccess() throws Exception {
        login();
        DorreLorBridge.payInfo.setItemCount(1);
        DorreLorBridge.payInfo.setItemPrice(100);
        // One item at 100 cents with no setNextPayPaid beforehand ends in FAIL, unlike
        // DorreLorBridgeTest's paid case.
        DorreLorBridge.dorreLor.doPayment(activity, DorreLorBridge.payInfo);
        assertNext(COMMON_CODE_MSG.FAIL, "PAYMENT");

        // -30 maps to CANCEL, and the null second argument does not get in the way of reporting
        // it.
        new MPaymentCallBack(DorreLorBridge.dorreLor.unionCallBack, null).onResponse(-30, "cancel", null);
        assertNext(COMMON_CODE_MSG.CANCEL, "PAYMENT");

        stopServer();
        // With no server the order report returns null, so there is no order id, and the expected
        // code is SYSTEM_ERROR rather than FAIL.
        DorreLorBridge.dorreLor.doPayment(activity, DorreLorBridge.payInfo);
        assertNext(COMMON_CODE_MSG.SYSTEM_ERROR, "PAYMENT");
    }

    @Test
    public void serverRepliesAreTakenOnlyWhenAcceptedAndComplete() {
        // Three of initAuth's four fields. The keys must match DorreLorConstant.ChidId and ChidKey
        // for the accepting case below to pass.
        String channel = "\"OtherAppId\":\"1\",\"OtherAppKey\":\"k\",\"orientation\":\"2\"";
        ChannelPlatformInfo channelInfo = new ChannelPlatformInfo();
        DKPlatformInfo baidu = new DKPlatformInfo();

        // Accepted and complete, so the result is true, with appId "1" and orientation "2"
        // written.
        assertTrue(SDKHepler.initAuth("{\"code\":100,\"data\":{" + channel + ",\"scale\":\"10\"}}", channelInfo, baidu));
        assertEquals("1", channelInfo.getAppId());
        assertEquals("2", baidu.getOrientation());
        // Without scale the result is false, although the fields read before it were already
        // written.
        assertFalse(SDKHepler.initAuth("{\"code\":100,\"data\":{" + channel + "}}", channelInfo, baidu));
        // Code 101 is rejected even though every field is present.
        assertFalse(SDKHepler.initAuth("{\"code\":101,\"data\":{" + channel + ",\"scale\":\"10\"}}", channelInfo, baidu));
        assertFalse(SDKHepler.loginAuth(null));
        // An HTML page is not JSON, so the JSONException is caught in accepted and the result is
        // false.
        assertFalse(SDKHepler.loginAuth("<html>502</html>"));
        // Login needs only the accepted code, with no data at all.
        assertTrue(SDKHepler.loginAuth("{\"code\":100}"));
        assertEquals("9", SDKHepler.getDorreLorOrderId("{\"code\":100,\"data\":{\"dorreLorOrderId\":\"9\"}}"));
        assertNull(SDKHepler.getDorreLorOrderId("{\"code\":100,\"data\":{}}"));
        // A rejected code gives null even when the order id is present.
        assertNull(SDKHepler.getDorreLorOrderId("{\"code\":101,\"data\":{\"dorreLorOrderId\":\"9\"}}"));
    }
}
