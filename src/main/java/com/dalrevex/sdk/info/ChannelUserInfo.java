/*
 * PluginHelper sends userId as uid in both the login and exit reports, and token only in the login
 * report.
 */
package com.dalrevex.sdk.info;

/**
 * 渠道登录后的用户信息
 */
public class ChannelUserInfo {

	private String userId;
	private String token;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
