/*
 * Both levels go to android.util.Log, so filtering logcat by DorreLor shows every message from the
 * union SDK.
 */
package com.dalrevex.sdk.utils;

import android.util.Log;

/**
 * 联合SDK的日志，统一使用一个TAG
 */
public class LogUtil {

	private static final String TAG = "DorreLor";

	public static void logError(String message) {
		Log.e(TAG, message);
	}

	public static void logDebug(String message) {
		Log.d(TAG, message);
	}
}
