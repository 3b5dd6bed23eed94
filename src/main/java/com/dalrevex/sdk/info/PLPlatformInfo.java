/*
 * The three fields start every report that PluginHelper.platformMap builds, as appId, appKey and
 * channelId, followed by the channel plugin's version.
 */
package com.dalrevex.sdk.info;

/**
 * 公共平台信息：游戏的appId、appKey和渠道号
 */
public class PLPlatformInfo {

	private String appId;
	private String appKey;
	private int channelId;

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

	public int getChannelId() {
		return channelId;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}
}
