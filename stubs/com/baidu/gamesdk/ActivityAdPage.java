package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Baidu game SDK (a sign-in and billing service, not rebuilt here): the ad page,
 * which shows nothing and logs its lifecycle under the tag "BDGameSDK".
 */
public class ActivityAdPage {
	public interface Listener {
		void onClose();
	}

	public ActivityAdPage(Activity activity, Listener listener) {
	}

	public void onResume() {
		Log.i("BDGameSDK", "ActivityAdPage onResume");
	}

	public void onStop() {
		Log.i("BDGameSDK", "ActivityAdPage onStop");
	}
}
