/*
 * Gives the app one random ID per install: the first call makes a UUID and stores it in private
 * SharedPreferences, and later calls read the stored value back.
 */
package jp.co.obraria.app.android.lib.cybirdid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * ユーザーIDを管理するクラス。
 * 
 * 初回呼び出し時にUUIDを生成してSharedPreferencesに保存し、以降は保存済みの値を返却する。
 *
 */
public class ObrariaCommonUserId {

	private static final String PREF_KEY = "Dummy_Pref";
	private static final String NO_UUID = "NoUUID";

	/**
	 * Get UUID.
	 * @param context
	 * @return
	 */
	public static String get(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREF_KEY,
				Context.MODE_PRIVATE);
		// NoUUID marks a missing value, so a stored value equal to it would also be replaced.
		String dummyId = pref.getString(PREF_KEY, NO_UUID);
		if (dummyId.equals(NO_UUID)) {
			SharedPreferences.Editor editor = pref.edit();
			dummyId = UUID.randomUUID().toString();
			editor.putString(PREF_KEY, dummyId);
			// commit writes synchronously, so the value is saved before it is returned.
			editor.commit();
		}
		return dummyId;
	}
	
}
