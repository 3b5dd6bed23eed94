/*
 * Deprecated parameter holder: put keeps nothing, so an instance stays empty and each call only
 * logs an error.
 */
package jp.co.obraria.app.android.lib.commons.http;

import android.util.Log;

@Deprecated
public class RequestParams {

/**
 * 廃止済み。値は保持せず、エラーログを出力するのみ。
 * 
 * @param key
 * @param value
 */
@Deprecated
public void put(String key, String value) {
    Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.commons.http.RequestParams.put)");
}

}
