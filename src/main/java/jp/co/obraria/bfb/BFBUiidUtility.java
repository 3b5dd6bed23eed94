/*
 * Returns the value of ObrariaCommonUserId.get for the current Unity activity, unchanged.
 */
package jp.co.obraria.bfb;

import android.content.Context;

import com.unity3d.player.UnityPlayer;

import jp.co.obraria.app.android.lib.cybirdid.ObrariaCommonUserId;

public class BFBUiidUtility {
	static public String CallUniqueInstallationIdentifier(){
		String uiid = null;
		Context mContext = UnityPlayer.currentActivity;
		uiid = ObrariaCommonUserId.get( mContext );
		return uiid;
	}
}
