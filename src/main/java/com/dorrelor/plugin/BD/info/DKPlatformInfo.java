/*
 * SDKHepler.initAuth fills orientation and scale from an accepted init reply. The tests show the
 * appId and appKey reaching BDGameSDK's init as 3456789 and bd-channel-key, and the scale reaching
 * payment as ratio 10.
 */
package com.dorrelor.plugin.BD.info;

/**
 * 百度SDK初始化用到的信息：appId（数字字符串）、appKey、屏幕方向（"1"为横屏）和兑换比例（整数字符串）
 */
public class DKPlatformInfo {

	private String appId;
	private String appKey;
	private String orientation;
	private String scale;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getOrientation() {
		return orientation;
	}

	public void setOrientation(String orientation) {
		this.orientation = orientation;
	}

	public String getScale() {
		return scale;
	}

	public void setScale(String scale) {
		this.scale = scale;
	}
}
