package jp.co.obraria.app.android.lib.commons.security.popgate;

import android.util.Log;

/**
 * 廃止済み。
 *
 */
@Deprecated
public class Codec {

/**
 * 
 *  廃止済み。エラーログを出力して null を返す。
 *  
 * @param target
 * @return null
 */
@Deprecated
public static String encode(String target) {
	Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.commons.security.popgate.Codec.encode)");
	// Callers must handle null; dereferencing the result throws NullPointerException.
	return null;
}

}
