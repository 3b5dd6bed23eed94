/*
 * Keeps process-wide SDK state in static fields and hands out one lazily created channel plugin
 * object. getInstance loads the plugin by reflection on its first call, and loads again after
 * releaseInstance clears it or after a failed load left it null. The is* fields and the has* flags
 * are plain booleans with matching get and set methods. They are package-private, so besides those
 * setters only code in the same package can change them. Every member is static, so all callers
 * share one copy of this state.
 */
package com.dalrevex.sdk;

import com.dalrevex.sdk.unionInterface.DorreLorInterface;
import com.dalrevex.sdk.utils.LogUtil;

public class DorreLor {

	/**
	 * Stays 0 until setCurrentChannelId is called. 0 matches none of the channel ids in
	 * DorreLorConstant, which start at 1001.
	 */
	static int currentChannelId = 0;

	/**
	 * 整个SDK的初始化状态，true表示初始化成功，false表示初始化失败
	 */
	static boolean isDorreLorInit = false;
	/** 当前登陆状态，true表示登陆成功，false表示登陆失败 */
	static boolean isDorreLorLogin = false;

	/** 初始化回调状态 */
	static boolean hasInit = false;
	/** 登陆回调状态 */
	static boolean hasLogin = false;
	/** 支付回调状态 */
	static boolean hasPayment = false;
	/** 游戏暂停回调状态 */
	static boolean hasPause = false;
	/** 游戏继续回调状态 */
	static boolean hasResume = false;
	/** 游戏停止回调状态 */
	static boolean hasStop = false;
	/** 注销回调状态 */
	static boolean hasLogout = false;
	/** 注册回调状态 */
	static boolean hasRegister = false;
	/** 充值回调状态 */
	static boolean hasCharge = false;
	/** 修改用户信息回调状态 */
	static boolean hasChangeUserInfo = false;
	/** 进入用户中心回调状态 */
	static boolean hasUserCenter = false;
	/** 进入论坛接口回调状态 */
	static boolean hasAppBBS = false;
	/** 切换用户回调状态 */
	static boolean hasSwitchAccount = false;
	/** 显示浮动窗回调状态 */
	static boolean hasShowFloatButton = false;
	/** 关闭浮动窗回调状态 */
	static boolean hasCloseFloatButton = false;
	/** 实名注册回调状态 */
	static boolean hasRealNameRegister = false;
	/** 防沉迷信息回调状态 */
	static boolean hasAntiAddiction = false;
	/** 报告角色信息回调状态*/
	static boolean hasReportRoleInfo = false;
	/** 释放资源回调状态*/
	static boolean hasDestory = false;
	/** 退出回调状态 */
	static boolean hasExit = false;

	/** 显示悬浮回调状态*/
	static boolean hasShowFlow = false;

	/**
	 * Null until getInstance loads the plugin, and null again after releaseInstance or a failed
	 * load. It is package-private, so other classes in com.dalrevex.sdk can also assign it
	 * directly.
	 */
	static DorreLorInterface dorreLorInterface;

	public static int getCurrentChannelId() {
		return currentChannelId;
	}

	/**
	 * A null field triggers a reflective load on each call. If the plugin class is absent, every
	 * call retries the lookup, logs again and returns null. Once loaded, the same object comes
	 * back on every call until releaseInstance.
	 */
	public static DorreLorInterface getInstance() {
		if (dorreLorInterface == null) {
			getChannelInstance();
		}
		return dorreLorInterface;
	}
	
	/**
	 * Each has* getter returns the flag as last stored, false by default, and reads no other
	 * state, so a flag reports only what some caller chose to set.
	 */
	public static boolean hasAntiAddiction() {
		return hasAntiAddiction;
	}

	public static boolean hasAppBBS() {
		return hasAppBBS;
	}

	public static boolean hasChangeUserInfo() {
		return hasChangeUserInfo;
	}

	public static boolean hasCharge() {
		return hasCharge;
	}

	public static boolean hasCloseFloatButton() {
		return hasCloseFloatButton;
	}
	
	public static boolean hasDestory(){
		return hasDestory;
	}

	public static boolean hasExit() {
		return hasExit;
	}

	public static boolean hasInit() {
		return hasInit;
	}

	public static boolean hasLogin() {
		return hasLogin;
	}

	public static boolean hasLogout() {
		return hasLogout;
	}

	public static boolean hasPause() {
		return hasPause;
	}

	public static boolean hasPayment() {
		return hasPayment;
	}

	public static boolean hasRealNameRegister() {
		return hasRealNameRegister;
	}

	public static boolean hasRegister() {
		return hasRegister;
	}
	
	public static boolean hasReportRoleInfo(){
		return hasReportRoleInfo;
	}

	public static boolean hasResume() {
		return hasResume;
	}

	public static boolean hasShowFloatButton() {
		return hasShowFloatButton;
	}
	
	public static boolean hasShowFlow() {
		return hasShowFlow;
	}

	public static boolean hasStop() {
		return hasStop;
	}

	public static boolean hasSwitchAccount() {
		return hasSwitchAccount;
	}

	public static boolean hasUserCenter() {
		return hasUserCenter;
	}

	/**
	 * isDorreLorInit and hasInit are separate fields: setting one through its setter leaves the
	 * other unchanged. The same holds for isDorreLorLogin and hasLogin.
	 */
	public static boolean isDorreLorInit() {
		return isDorreLorInit;
	}

	public static boolean isDorreLorLogin() {
		return isDorreLorLogin;
	}

	/**
	 * Only drops the reference, and the plugin object gets no call here. The next getInstance
	 * builds a fresh instance by reflection, while the has* and is* flags and the channel id keep
	 * their values.
	 */
	public static void releaseInstance() {
		dorreLorInterface = null;
	}

	/**
	 * Stores any int unchecked, so a value that is none of DorreLorConstant's channel ids is kept
	 * and returned as is by getCurrentChannelId.
	 */
	public static void setCurrentChannelId(int currentChannelId) {
		DorreLor.currentChannelId = currentChannelId;
	}
	
	/**
	 * Each setter overwrites exactly one flag and returns; none of them touches dorreLorInterface
	 * or any other flag.
	 */
	public static void setHasAntiAddiction(boolean hasAntiAddiction) {
		DorreLor.hasAntiAddiction = hasAntiAddiction;
	}

	public static void setHasAppBBS(boolean hasAppBBS) {
		DorreLor.hasAppBBS = hasAppBBS;
	}

	public static void setHasChangeUserInfo(boolean hasChangeUserInfo) {
		DorreLor.hasChangeUserInfo = hasChangeUserInfo;
	}

	public static void setHasCharge(boolean hasCharge) {
		DorreLor.hasCharge = hasCharge;
	}

	public static void setHasCloseFloatButton(boolean hasCloseFloatButton) {
		DorreLor.hasCloseFloatButton = hasCloseFloatButton;
	}
	
	public static void setHasDestory(boolean hasDestory){
		DorreLor.hasDestory = hasDestory;
	}
	
	public static void setHasExit(boolean hasExit) {
		DorreLor.hasExit = hasExit;
	}

	public static void setHasInit(boolean hasInit) {
		DorreLor.hasInit = hasInit;
	}

	public static void setHasLogin(boolean hasLogin) {
		DorreLor.hasLogin = hasLogin;
	}

	public static void setHasLogout(boolean hasLogout) {
		DorreLor.hasLogout = hasLogout;
	}

	public static void setHasPause(boolean hasPause) {
		DorreLor.hasPause = hasPause;
	}

	public static void setHasPayment(boolean hasPayment) {
		DorreLor.hasPayment = hasPayment;
	}

	public static void setHasRealNameRegister(boolean hasRealNameRegister) {
		DorreLor.hasRealNameRegister = hasRealNameRegister;
	}

	public static void setHasRegister(boolean hasRegister) {
		DorreLor.hasRegister = hasRegister;
	}

	public static void setHasReportRoleInfo(boolean hasReportRoleInfo){
		DorreLor.hasReportRoleInfo = hasReportRoleInfo;
	}
	
	public static void setHasResume(boolean hasResume) {
		DorreLor.hasResume = hasResume;
	}

	public static void setHasShowFloatButton(boolean hasShowFloatButton) {
		DorreLor.hasShowFloatButton = hasShowFloatButton;
	}
	
	public static void setHasShowFlow(boolean hasShowFlow) {
		DorreLor.hasShowFlow = hasShowFlow;
	}

	public static void setHasStop(boolean hasStop) {
		DorreLor.hasStop = hasStop;
	}

	public static void setHasSwitchAccount(boolean hasSwitchAccount) {
		DorreLor.hasSwitchAccount = hasSwitchAccount;
	}

	public static void setHasUserCenter(boolean hasUserCenter) {
		DorreLor.hasUserCenter = hasUserCenter;
	}

	/**
	 * Stores the value without loading the plugin, so init can read true while getInstance still
	 * returns null.
	 */
	public static void setDorreLorInit(boolean isDorreLorInit) {
		DorreLor.isDorreLorInit = isDorreLorInit;
	}

	public static void setDorreLorLogin(boolean isDorreLorLogin) {
		DorreLor.isDorreLorLogin = isDorreLorLogin;
	}

	/** 通过反射加载渠道插件的实现类 */
	private static void getChannelInstance() {
		try {
			// The plugin must be packaged under this exact class name with an accessible
			// no-argument constructor. A class that does not implement DorreLorInterface fails the
			// cast with ClassCastException, which is not caught here.
			dorreLorInterface = (DorreLorInterface) Class.forName("com.dorrelor.plugin.UnionFunction").newInstance();
		} catch (ClassNotFoundException e) {
			// Each failure is only logged and dorreLorInterface stays null, so callers must check
			// getInstance for null.
			LogUtil.logError("DorreLor - getChannelInstance e: "+ e.toString());
		} catch (InstantiationException e) {
			// The three catch blocks log the same prefix, so only the exception's toString tells
			// the failure kinds apart in the log.
			LogUtil.logError("DorreLor - getChannelInstance e: "+ e.toString());
		} catch (IllegalAccessException e) {
			LogUtil.logError("DorreLor - getChannelInstance e: "+ e.toString());
		}
	}
}
