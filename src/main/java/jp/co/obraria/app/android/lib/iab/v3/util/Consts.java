/*
 * Deprecated billing options: setDebugMode ignores its flag and only logs, so debug mode is never
 * switched on.
 */
package jp.co.obraria.app.android.lib.iab.v3.util;

import android.util.Log;

/**
 * In-app Billingの初期オプション設定
 *
 */
@Deprecated
public class Consts {

/**
 * 廃止済み。設定は行わず、エラーログを出力するのみ。
 * 
 * @param debugFlag デバッグモードに切り替える場合は、true。
 */
@Deprecated
public static void setDebugMode(boolean debugFlag) {
    Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.iab.v3.util.Consts.setDebugMode)");
}

}
