/*
 * Keeps a disabled availability check that logs a fixed error message under the tag "ERROR" and
 * returns false for any context, which it never reads.
 */
package jp.co.obraria.app.android.lib.utils;

import android.content.Context;
import android.util.Log;

/**
 * 付加的なUtilityクラス。
 *
 */
@Deprecated
public class LegacyUtils {
    /**
     * 無効化されたメソッド。エラーログを出力し、常にfalseを返す
     *
     * @param context
     * @return 常にfalse
     */
    @Deprecated
    public static boolean isAvailable(Context context) {
        Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.utils.LegacyUtils.isAvailable)");
        return false;
    }
}
