/*
 * Deprecated GCM entry point kept only so callers still compile; its one method does nothing but
 * write an error log line.
 */
package jp.co.obraria.android.lib.gcm;

import android.content.Context;
import android.util.Log;

/**
 * 廃止済み。各メソッドはエラーログを出力するのみ。
 */
@Deprecated
public class GCMUtilities {
	/**
	 * 廃止済み。エラーログを出力するのみ。
	 * 
	 * @param context
	 *            実行するContext
	 */
	@Deprecated
	public static void runGCM(Context context) {
		Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.android.lib.gcm.GCMUtilities.runGCM)");
	}

}
