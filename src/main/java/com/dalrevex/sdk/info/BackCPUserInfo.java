/*
 * Login success hands the game the channel id, plAppId ("10086" in the tests) and the uid and
 * token that BDGameSDK holds after its login.
 */
package com.dalrevex.sdk.info;

/**
 * 登录成功时返回给游戏的数据，由StringUtil.bean2Json按属性转成JSON
 */
public class BackCPUserInfo {

	private int channelId;
	private String plAppId;
	private String token;
	private String uid;

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public void setPlAppId(String plAppId) {
		this.plAppId = plAppId;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
