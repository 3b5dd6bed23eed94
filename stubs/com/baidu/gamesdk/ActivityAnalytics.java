package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Baidu game SDK (a sign-in and billing service, not rebuilt here): the
 * analytics, which send nothing and log the lifecycle under the tag "BDGameSDK".
 */
public class ActivityAnalytics {
	public ActivityAnalytics(Activity activity) {
	}

	public void onResume() {
		Log.i("BDGameSDK", "ActivityAnalytics onResume");
	}

	public void onPause() {
		Log.i("BDGameSDK", "ActivityAnalytics onPause");
	}
}
