/*
 * Reads values from the application's manifest meta-data. The game's id and key go through the
 * names in DorreLorConstant, and any other name, such as PluginHelper.SERVER_URL, is read through
 * getMetaData. Each call queries PackageManager again, with nothing cached.
 */
package com.dalrevex.sdk.utils;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dalrevex.sdk.config.DorreLorConstant;

public class Util {

	/** 获取当前游戏id（AndroidManifest中的USAppId） */
	public static String getAppid(Activity activity) {
		return getMetaData(activity, DorreLorConstant.APPID);
	}

	/** 获取当前游戏key（AndroidManifest中的USAppKey） */
	public static String getAppkey(Activity activity) {
		return getMetaData(activity, DorreLorConstant.APPKEY);
	}

	/**
	 * 读取application的meta-data，没有时返回null。aapt把纯数字的值存为Integer，所以统一转成字符串。
	 */
	public static String getMetaData(Activity activity, String name) {
		try {
			ApplicationInfo info = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
			// With no meta-data at all, metaData is null, which gives null just as a missing name
			// does. A numeric value such as 10086 comes back as "10086".
			Object value = info.metaData == null ? null : info.metaData.get(name);
			return value == null ? null : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.logError("Util - getMetaData e: " + e.toString());
			return null;
		}
	}
}
