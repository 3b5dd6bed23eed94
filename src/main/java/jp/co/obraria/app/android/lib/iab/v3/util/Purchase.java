/*
 * Deprecated purchase record with no fields: each getter logs an error and returns null, so
 * callers reading the order ID, SKU, payload, signature or original JSON must check for null
 * before using the value.
 */
package jp.co.obraria.app.android.lib.iab.v3.util;

import android.util.Log;

/**
 * 廃止済み。各getterはエラーログを出力して null を返す。
 *
 */
@Deprecated
public class Purchase {

    @Deprecated
    public String getDeveloperPayload() {
        Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.iab.v3.util.Purchase.getDeveloperPayload)");
        return null;
    }

    @Deprecated
    public String getOrderId() {
        Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.iab.v3.util.Purchase.getOrderId)");
        return null;
    }

    @Deprecated
    public String getOriginalJson() {
        Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.iab.v3.util.Purchase.getOriginalJson)");
        return null;
    }

    @Deprecated
    public String getSignature() {
        Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.iab.v3.util.Purchase.getSignature)");
        return null;
    }

    @Deprecated
    public String getSku() {
        Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.iab.v3.util.Purchase.getSku)");
        return null;
    }

}
