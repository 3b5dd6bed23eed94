/*
 * Defines the default behaviour for a set of SDK operations (init, login, payment, lifecycle
 * forwarding, exit and others), each taking the host Activity and, for some, role or payment
 * details. Every operation reports to one shared UnionCallBack listener with four values: a
 * CALL_BACK_TYPE constant naming the operation, a status code, a message and a data object.
 * Because all replies reach the same listener, it must route them by the type argument rather than
 * by which method was called. The defaults read none of their arguments, so anything passed in is
 * dropped unless a subclass overrides the method.
 */
package com.dalrevex.sdk.unionInterface;

import android.app.Activity;

import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.info.GameRoleInfo;

/**
 * Description: SDK接口定义抽象类
 */

public abstract class DorreLorInterface {

    /**
     * Base for channel adapters. Every default method below answers through unionCallBack with
     * NONSUPPORT and null data, so a subclass overrides only what its channel supports.
     * setDorreLorListener must run before any do* call, because the defaults dereference this
     * field without a null check.
     */
    public UnionCallBack unionCallBack;

    /**
     * Replaces any earlier listener, so later calls report only to the newest one. Passing null
     * makes every default method throw NullPointerException on its first call.
     */
    public void setDorreLorListener(UnionCallBack unionCallBack) {
        this.unionCallBack = unionCallBack;

    }

    // 初始化接口
    public  void doInit(Activity activity)
    {
        // The listener is called directly inside this method, so the reply arrives before doInit
        // returns. The Activity is not touched.
        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT
                .getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
    }

    // 登录接口
    public  void doLogin(Activity activity)
    {
        // Code and message come from the same NONSUPPORT entry, which keeps the pair consistent.
        // Every default method below repeats this pattern and changes only the type constant.
        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT
                .getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
    }

    // 注销接口
    public  void doLogout(Activity activity)
    {
        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGOUT, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT
                .getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
    }

    // 切换账号接口
    public  void doSwitchAccount(Activity activity)
    {
        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SWITCH_ACCOUNT,
                DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getCode(),
                DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
    }

    // 上报角色信息接口
    public  void  doReportRoleInfo(Activity activity, GameRoleInfo gameRoleInfo)
    {
        // gameRoleInfo is neither read nor echoed back. The data argument is null, so the listener
        // cannot tell which role report this reply belongs to.
        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.REPORT_ROLE_INFO,
                DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getCode(),
                DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
    }

    /**
     * 更新用户信息回调接口
     */
    public void doChangeUserInfo(Activity activity) {
        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.CHANGE_USER_INFO, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT
                .getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
    }

    //显示浮标
    public  void doShowFloatButton(Activity activity, String placement)
    {
        // The default ignores placement, so only an override can act on it.
        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SHOW_FLOAT_BUTTON, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT
                .getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
    }

    //关闭浮标
    public  void doCloseFloatButton(Activity activity)
    {
        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.CLOSE_FLOAT_BUTTON, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT
                .getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
    }

    //显示论坛
    public  void doShowAppBBS(Activity activity)
    {
        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SHOW_APP_BBS, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT
                .getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
    }

    public  void doShowFlow(Activity activity)
    {
        // Reports under the type constant Flow, so a listener that switches on type must handle
        // this constant to see the reply.
        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.Flow, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT
                .getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
    }

    // 支付接口
    public  void doPayment(Activity activity, ChannelPayInfo channelPayInfo)
    {
        // The reply carries no order details, so a listener matching replies to orders cannot pair
        // this one with its channelPayInfo from the callback alone.
        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT
                .getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
    }

    //生命周期接口
    public  void doResume(Activity activity)
    {
        // Each lifecycle forwarder (resume, pause, stop, destroy) sends its own reply. A host that
        // forwards every lifecycle event therefore gets one NONSUPPORT callback per event unless
        // these are overridden.
        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.RESUME, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT
                .getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
    }

    public  void doPause(Activity activity)
    {
        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAUSE, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT
                .getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
    }

    public  void doStop(Activity activity)
    {
        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.STOP, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT
                .getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
    }

    public  void doDestory(Activity activity)
    {
        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.DESTORY, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT
                .getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
    }

    //退出游戏接口
    public  void doExit(Activity activity)
    {
        // The default does not finish or close the Activity. It only reports, so the host keeps
        // running after this reply.
        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.EXIT, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT
                .getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
    }

    //防沉迷查询接口
    public  void doAntiAddiction(Activity activity)
    {
        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.ANTI_ADDICTION, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT
                .getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
    }

    //用户中心接口
    public  void doShowUserCenter(Activity activity)
    {
        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SHOW_USER_CENTER, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT
                .getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
    }

    //实名注册接口
    public  void doRealNameRegister(Activity activity)
    {
        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.REAL_NAME_REGISTER, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT
                .getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
    }

    //注册通知
    public  void doRegister(Activity activity)
    {
        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.REGISTER, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT
                .getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
    }

    /**
     * 付费通知接口
     */
    public  void doCharge(Activity activity, ChannelPayInfo channelPayInfo) {
        // Takes the same ChannelPayInfo as doPayment but reports under CHARGE, so the listener
        // tells the two apart only by type.
        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.CHARGE, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT
                .getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
    }
}
