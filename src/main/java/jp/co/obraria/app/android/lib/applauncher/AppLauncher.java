/*
 * Deprecated launcher API whose constructors and static methods keep their signatures but do no
 * work: every one only writes an error line tagged "ERROR" that names itself, so old callers
 * compile and leave a trace in the log.
 */
package jp.co.obraria.app.android.lib.applauncher;

import android.content.Context;
import android.util.Log;

import jp.co.obraria.app.android.lib.applauncher.AppLauncherConsts.LAUNCHER_TYPE;

@Deprecated
public class AppLauncher {

	@Deprecated
	public AppLauncher() {
		// The no-argument constructor logs the same text as the three-argument one, so the log
		// cannot tell them apart.
		Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.applauncher.AppLauncher.AppLauncher)");
	}

	/**
	 * 廃止済み。エラーログを出力するのみ。
	 */
	@Deprecated
	public AppLauncher(Context context, LAUNCHER_TYPE type, String scheme) {
		Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.applauncher.AppLauncher.AppLauncher)");
	}

	/**
	 * 廃止済み。エラーログを出力するのみ。
	 * @param context
	 * @param type
	 * @param scheme
	 */
	@Deprecated
	public static void prepareSchemeData(Context context, LAUNCHER_TYPE type, String scheme) {
		Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.applauncher.AppLauncher.prepareSchemeData)");
	}

	@Deprecated
	public static void setUserAgent(Context context) {
		Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.applauncher.AppLauncher.setUserAgent)");
	}

}
