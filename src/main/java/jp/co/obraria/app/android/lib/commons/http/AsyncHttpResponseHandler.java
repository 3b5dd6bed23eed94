/*
 * Deprecated response callback whose onSuccess only logs an error; AsyncHttpClient.post never
 * calls it, so overrides get no calls from there.
 */
package jp.co.obraria.app.android.lib.commons.http;

import android.util.Log;

@Deprecated
public class AsyncHttpResponseHandler {

/**
 * 廃止済み。エラーログを出力するのみ。
 * 
 * @param responseCode	レスポンスコード
 * @param responseData	リスポンスデータ
 */
@Deprecated
public void onSuccess(int responseCode, String responseData) {
    Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.commons.http.AsyncHttpResponseHandler.onSuccess)");
}

}
