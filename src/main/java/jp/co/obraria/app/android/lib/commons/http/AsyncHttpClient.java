/*
 * Deprecated HTTP client: post sends no request and never calls responseHandler, so onSuccess is
 * never reached from here, and setUserAgent keeps nothing.
 */
package jp.co.obraria.app.android.lib.commons.http;

import android.util.Log;

@Deprecated
public class AsyncHttpClient {

/**
 * 廃止済み。通信は行わず、エラーログを出力するのみ。
 * 
 * @param url		URL
 * @param params	パラメータ
 * @param responseHandler	レスポンス
 */
@Deprecated
public void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
    Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.commons.http.AsyncHttpClient.post)");
}

/**
 * 廃止済み。エラーログを出力するのみ。
 */
@Deprecated
public void setUserAgent(String userAgent) {
    Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.commons.http.AsyncHttpClient.setUserAgent)");
}

}
