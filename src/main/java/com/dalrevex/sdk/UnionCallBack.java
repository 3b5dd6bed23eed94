package com.dalrevex.sdk;

import com.dalrevex.sdk.config.DorreLorConstant;

/**
 * 联合SDK回调接口：渠道插件的每个结果都经由它回到游戏
 */
public interface UnionCallBack {

	/**
	 * @param type    回调类型
	 * @param code    DorreLorStatusCode 中的状态码
	 * @param message 状态说明
	 * @param data    JSON 数据，可为 null
	 */
	void callBack(DorreLorConstant.CALL_BACK_TYPE type, int code, String message, String data);
}
