/*
 * Deprecated in-app billing helper whose methods keep their signatures but do no billing: each
 * logs an error naming itself and returns null, false or nothing. Callers get an instance through
 * getUtilitiesObj, because the constructor is private. The result listener interface remains so
 * existing implementations still compile, yet no shown method calls it.
 */
package jp.co.obraria.app.android.lib.iab.v3.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;

@Deprecated
public class IabUtilities {

@Deprecated
public static String PURCHASE_FINISHED = null;

@Deprecated
private OnResultReturnedListener mResultReturnedListener;

@Deprecated
private IabUtilities() {
    Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.iab.v3.util.IabUtilities.IabUtilities)");
}

/**
 * インスタンス生成メソッド。
 * 呼び出すたびに新しいIabUtilitiesオブジェクトを返す。
 * 
 * @return IabUtilitiesのインスタンス
 */
@Deprecated
public static IabUtilities getUtilitiesObj() {
    // Each call builds a new object, so two callers never share one; the class lock only
    // serialises creation. Each call logs twice, here and in the constructor.
    synchronized (IabUtilities.class) {
        Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.iab.v3.util.IabUtilities.getUtilitiesObj)");
        return new IabUtilities();
    }
}

/**
 * 廃止済み。購入処理は行わず、エラーログを出力するのみ。
 * 
 * @param activity Billingの処理結果が渡されるActivity
 * @param skuId 購入する商品のID
 * @param developerPayload 購入時の補足情報
 */
@Deprecated
public void buyItem(Activity activity, String skuId, String developerPayload) {
    Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.iab.v3.util.IabUtilities.buyItem)");
}

@Deprecated
public void destory() {
    Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.iab.v3.util.IabUtilities.destory)");
}

/**
 * Returns null, not a map, yet the signature still makes callers handle RemoteException and
 * JSONException although the body throws neither.
 */
@Deprecated
public Map<String, String> getSkuPrice(final String targetSku) throws  RemoteException, JSONException {
    Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.iab.v3.util.IabUtilities.getSkuPrice)");
    return null;
}

@Deprecated
public boolean handleInAppResult(int requestCode, int resultCode, Intent data) {
    Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.iab.v3.util.IabUtilities.handleInAppResult)");
    // Always false, whatever requestCode, resultCode or data hold.
    return false;
}

/**
 * 廃止済み。エラーログを出力するのみ。
 */
@Deprecated
public void initIfNecessary() {
    // Locks on this instance, so it cannot run at the same time as initiation on the same object.
    synchronized (this) {
        Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.iab.v3.util.IabUtilities.initIfNecessary)");
    }
}

/**
 * 廃止済み。エラーログを出力するのみ。
 * 
 * @param context
 */
@Deprecated
public void initiation(Context context) {
    synchronized (this) {
        Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.iab.v3.util.IabUtilities.initiation)");
    }
}

/**
 * 結果通知用のリスナーを保持する。
 * 
 * @param listener
 */
@Deprecated
public void setResultReturnedListener(OnResultReturnedListener listener) {
    Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.iab.v3.util.IabUtilities.setResultReturnedListener)");
    // Unlike the other methods, this one keeps state: the listener replaces any earlier one in
    // mResultReturnedListener.
    mResultReturnedListener = listener;
}

@Deprecated
public void updateSharedPref(String orderId) {
    Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.iab.v3.util.IabUtilities.updateSharedPref)");
}

@Deprecated
public interface OnResultReturnedListener {
    @Deprecated
    void OnItemsReturned(Purchase purchase, String error);

    @Deprecated
    void OnSubscriptionReturned(ArrayList<String> ownedSkuList, ArrayList<String> orderDetailList, ArrayList<String> signatureList, ArrayList<String> continuationToken);
}

}
