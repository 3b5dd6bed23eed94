package jp.co.obraria.app.android.lib.commons.log;

import android.util.Log;

/**
 * 廃止済みのログ出力クラス。
 *
 */
@Deprecated
public class DLog {

/**
 * 廃止済み。引数の内容は出力せず、エラーログを出力するのみ。
 * 
 * @param tag 	タグ
 * @param msg	メッセージ
 */
@Deprecated
public static void e(String tag,String msg){
    // tag and msg are dropped; only this fixed text reaches the log.
    Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.commons.log.DLog.e)");
}

}
