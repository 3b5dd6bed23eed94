package com.baidu.gamesdk;

/**
 * Stand-in for the Baidu game SDK (a sign-in and billing service, not rebuilt here): the settings
 * that init takes.
 */
public class BDGameSDKSetting {
	public enum Domain { RELEASE }

	public enum Orientation { LANDSCAPE, PORTRAIT }

	int appID;
	String appKey;
	Domain domain;
	Orientation orientation;

	public void setAppID(int appID) {
		this.appID = appID;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setDomain(Domain domain) {
		this.domain = domain;
	}

	public void setOrientation(Orientation orientation) {
		this.orientation = orientation;
	}
}
