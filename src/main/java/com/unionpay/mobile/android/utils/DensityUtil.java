package com.unionpay.mobile.android.utils;

import android.content.Context;

public final class DensityUtil {

	// dp to pixels at the screen density, rounded to the nearest pixel
	public static int dip2px(Context ctx, int dp) {
		return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
	}
}
