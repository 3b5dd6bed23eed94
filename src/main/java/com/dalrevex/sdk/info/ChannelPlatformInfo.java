/*
 * PluginHelper.platformMap sends version with every report. appId and appkey are filled in by
 * SDKHepler.initAuth from an accepted init reply.
 */
package com.dalrevex.sdk.info;

/**
 * 渠道信息：插件版本，以及联合服务器下发的渠道appId和appKey
 */
public class ChannelPlatformInfo {

	private String version;
	private String appId;
	private String appkey;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppkey() {
		return appkey;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}
}
