/*
 * Holds one order for BDGameSDK.pay, which reads its name, price, ratio and serial; extInfo is
 * stored but never read here.
 */
package com.baidu.platformsdk;

/**
 * Stand-in for the Baidu game SDK (a sign-in and billing service, not rebuilt here): one order to
 * pay.
 */
public class PayOrderInfo {
	private int ratio;
	private String productName;
	private long totalPriceCent;
	private String extInfo;
	private String cooperatorOrderSerial;

	public int getRatio() {
		return ratio;
	}

	public void setRatio(int ratio) {
		this.ratio = ratio;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public long getTotalPriceCent() {
		return totalPriceCent;
	}

	public void setTotalPriceCent(long totalPriceCent) {
		this.totalPriceCent = totalPriceCent;
	}

	public void setExtInfo(String extInfo) {
		this.extInfo = extInfo;
	}

	public String getCooperatorOrderSerial() {
		return cooperatorOrderSerial;
	}

	public void setCooperatorOrderSerial(String cooperatorOrderSerial) {
		this.cooperatorOrderSerial = cooperatorOrderSerial;
	}
}
