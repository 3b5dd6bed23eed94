/*
 * Only setters are given, so bean2Json has to read the fields themselves. The tests expect amount
 * as a string of cents, "600" for 3 items at 200.
 */
package com.dalrevex.sdk.info;

/**
 * 支付成功时返回给游戏的数据，由StringUtil.bean2Json按属性转成JSON
 */
public class BackCPPayInfo {

	private String amount;
	private int channelId;
	private String dorreLorOrderId;

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public void setDorreLorOrderId(String dorreLorOrderId) {
		this.dorreLorOrderId = dorreLorOrderId;
	}
}
