/*
 * Builds a Baidu platform PayOrderInfo from the game's ChannelPayInfo and the platform's
 * configured scale. getPaymentInfo first stores each derived value in this object's fields, then
 * reads them back through the getters into the order, so the instance keeps the values of the last
 * order it built.
 */
package com.dorrelor.plugin.BD.info;

import android.app.Activity;

import com.baidu.platformsdk.PayOrderInfo;
import com.dalrevex.sdk.info.ChannelPayInfo;

public class DKPaymentInfo {

	private String itemName;
	private String extinfo;
	private long amount;
	private String exchangeRatio;
	private String orderId;

	/**
	 * 获得支付信息
	 * 
	 * @return 支付信息
	 */
	public PayOrderInfo getPaymentInfo(Activity activity, ChannelPayInfo channelPayInfo, DKPlatformInfo dkPlatformInfo) {
		PayOrderInfo payOrderInfo = new PayOrderInfo();

		// The SDK order id is stored both as orderId and as extinfo, and orderId fills two fields
		// of the order below.
		setOrderId(channelPayInfo.getSdkOrderId());
		// The total in cents, e.g. count 3 at price 200 gives 600.
		setAmount(channelPayInfo.getItemCount() * channelPayInfo.getItemPrice());
		setExchangeRatio(dkPlatformInfo.getScale());
		setItemName(channelPayInfo.getItemName());
		setExtinfo(channelPayInfo.getSdkOrderId());

		// parseInt throws NumberFormatException if the scale string is null or not a decimal
		// integer, so no order is returned.
		payOrderInfo.setRatio(Integer.parseInt(getExchangeRatio()));// 与平台充值比例
		payOrderInfo.setProductName(getItemName());// 游戏道具名称
		payOrderInfo.setTotalPriceCent(getAmount());
		payOrderInfo.setExtInfo(getOrderId());
		payOrderInfo.setCooperatorOrderSerial(getOrderId());
		return payOrderInfo;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getExtinfo() {
		return extinfo;
	}

	public void setExtinfo(String extinfo) {
		this.extinfo = extinfo;
	}

	public long getAmount() {
		return amount;
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}

	public String getExchangeRatio() {
		return exchangeRatio;
	}

	public void setExchangeRatio(String exchangeRatio) {
		this.exchangeRatio = exchangeRatio;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

}
