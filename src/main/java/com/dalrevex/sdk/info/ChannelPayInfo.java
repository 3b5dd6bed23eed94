/*
 * The game fills in name, count and unit price before doPayment, and sdkOrderId then receives the
 * order id the union server created. The tests find that id equal to the callback's
 * dorreLorOrderId and the amount to be 3 × 200 = "600" cents.
 */
package com.dalrevex.sdk.info;

/**
 * 游戏传入的支付信息（DorreLorBridge.payInfo），价格单位为分
 */
public class ChannelPayInfo {

	/** 道具名称 */
	private String itemName;
	/** 道具数量 */
	private int itemCount;
	/** 道具单价（分） */
	private int itemPrice;
	/** 联合服务器创建的订单号 */
	private String sdkOrderId;

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public int getItemCount() {
		return itemCount;
	}

	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	public int getItemPrice() {
		return itemPrice;
	}

	public void setItemPrice(int itemPrice) {
		this.itemPrice = itemPrice;
	}

	public String getSdkOrderId() {
		return sdkOrderId;
	}

	public void setSdkOrderId(String sdkOrderId) {
		this.sdkOrderId = sdkOrderId;
	}
}
