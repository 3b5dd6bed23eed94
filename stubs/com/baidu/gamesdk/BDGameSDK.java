package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

/**
 * Stand-in for the Baidu game SDK, a sign-in and billing service that is not rebuilt here. It
 * answers at once on the calling thread and logs under the tag "BDGameSDK". Init answers 0; login
 * answers 0 with a new uid and token; destroy ends the login. Pay answers unpaid (PAY_FAILED)
 * unless a test's own call to setNextPayPaid has set the next pay paid. The floating window's
 * account switch and the session's end come from the user or the service: changeAccount and
 * endSession fire the listeners that the game set for them.
 */
public class BDGameSDK {
	private static final String TAG = "BDGameSDK";
	/** This stand-in's answer for a pay that was not paid */
	public static final int PAY_FAILED = -31;

	private static IResponse<Void> changeAccountListener;
	private static IResponse<Void> sessionInvalidListener;
	private static String loginUid;
	private static String loginAccessToken;
	private static int logins;
	private static boolean nextPayPaid;

	public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> listener) {
		Log.i(TAG, "init appId " + setting.appID + " appKey " + setting.appKey + " " + setting.domain + " " + setting.orientation);
		listener.onResponse(0, "init success", null);
	}

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
		changeAccountListener = listener;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sessionInvalidListener = listener;
	}

	public static void login(IResponse<Void> listener) {
		loginUid = String.valueOf(100000 + ++logins);
		loginAccessToken = UUID.randomUUID().toString();
		Log.i(TAG, "login uid " + loginUid);
		listener.onResponse(0, "login success", null);
	}

	public static String getLoginUid() {
		return loginUid;
	}

	public static String getLoginAccessToken() {
		return loginAccessToken;
	}

	public static void pay(PayOrderInfo payOrderInfo, String notifyUrl, IResponse<PayOrderInfo> listener) {
		boolean paid = nextPayPaid;
		nextPayPaid = false;
		Log.i(TAG, "pay " + payOrderInfo.getProductName() + " " + payOrderInfo.getTotalPriceCent() + " cents, ratio "
				+ payOrderInfo.getRatio() + ", order " + payOrderInfo.getCooperatorOrderSerial() + (paid ? ": paid" : ": unpaid"));
		if (paid) {
			listener.onResponse(0, "paid", payOrderInfo);
		} else {
			listener.onResponse(PAY_FAILED, "unpaid", payOrderInfo);
		}
	}

	/** For tests only: the next pay answers paid. */
	public static void setNextPayPaid() {
		nextPayPaid = true;
	}

	public static void destroy() {
		Log.i(TAG, "destroy");
		loginUid = null;
		loginAccessToken = null;
	}

	/** The user switched accounts in the floating window, with this result. */
	public static void changeAccount(int resultCode) {
		changeAccountListener.onResponse(resultCode, "change account", null);
	}

	/** The service ended the login session, with this result. */
	public static void endSession(int resultCode) {
		sessionInvalidListener.onResponse(resultCode, "session invalid", null);
	}
}
