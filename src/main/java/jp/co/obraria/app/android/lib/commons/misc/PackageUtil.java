package jp.co.obraria.app.android.lib.commons.misc;

import android.content.Context;
import android.util.Log;

/**
 * Commonly used Package operations 
 *
 */
@Deprecated
public class PackageUtil {

	/**
	 * Deprecated. Logs an error and always returns false.
	 * 
	 * @param context
	 * @param packageName
	 * @return false
	 */
	@Deprecated
	public static boolean isInstalled(Context context, String packageName) {
		Log.e("ERROR", "ThisMethodIsVoid(jp.co.obraria.app.android.lib.commons.misc.PackageUtil.isInstalled)");
		// False even when packageName is installed, so callers always take the not-installed path.
		return false;
	}

}
