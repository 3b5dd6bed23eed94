/*
 * Pairs each callback code with its Chinese message: eight common codes from 0 (SUCCESS) to 7
 * (SYSTEM_ERROR), and a single switch-account code, 201. The tests compare callback codes with
 * getCode().
 */
package com.dalrevex.sdk.config;

/**
 * 回调状态码及说明
 */
public class DorreLorStatusCode {

	/** 通用状态码 */
	public enum COMMON_CODE_MSG {
		SUCCESS(0, "成功"), FAIL(1, "失败"), CANCEL(2, "取消"), NONSUPPORT(3, "不支持该接口"),
		NO_INIT(4, "未初始化"), NO_LOGIN(5, "未登录"), PARAMS_ERROR(6, "参数错误"), SYSTEM_ERROR(7, "系统错误");

		private int code;
		private String message;

		private COMMON_CODE_MSG(int code, String message) {
			this.code = code;
			this.message = message;
		}

		public int getCode() {
			return code;
		}

		public String getMessage() {
			return message;
		}
	}

	/** 切换账号状态码 */
	public enum SWITCH_ACCOUNT_CODE_MSG {
		/**
		 * DorreLorBridgeTest expects this code after a successful account change and after a
		 * session end.
		 */
		SUCCESS_TO_LOGIN(201, "切换账号成功，请重新登录");

		private int code;
		private String message;

		private SWITCH_ACCOUNT_CODE_MSG(int code, String message) {
			this.code = code;
			this.message = message;
		}

		public int getCode() {
			return code;
		}

		public String getMessage() {
			return message;
		}
	}
}
