/*
 * Implements the host DorreLorInterface for this channel and keeps the per-session info objects
 * that the BD classes share. Each public operation checks global DorreLor flags, runs a server
 * report in an AsyncTask, and then delegates to MustFunction or answers through the inherited
 * unionCallBack. The calls must come in order: doInit must succeed, which sets the init flag in
 * MInitCallBack, before doLogin. Login must succeed, which sets the login flag in MLoginCallBack,
 * before doPayment. doExit clears the login flag.
 */
package com.dorrelor.plugin;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.baidu.gamesdk.BDGameSDK;
import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dalrevex.sdk.plugin.PluginHelper;
import com.dalrevex.sdk.unionInterface.DorreLorInterface;
import com.dalrevex.sdk.utils.Util;
import com.dorrelor.plugin.BD.MustFunction;
import com.dorrelor.plugin.BD.info.DKPaymentInfo;
import com.dorrelor.plugin.BD.info.DKPlatformInfo;
import com.dorrelor.plugin.BD.info.DKUserInfo;

public class UnionFunction extends DorreLorInterface {
	/**
	 * All of these are created fresh in doInit and stay null until it runs, so doInit must be the
	 * first call.
	 */
	MustFunction mustFunction;//百度基础接口
    DKPlatformInfo dkPlatformInfo;//百度账号信息
    ChannelUserInfo channelUserInfo;//渠道的用户信息
    ChannelPlatformInfo channelPlatformInfo;//渠道信息
    DKUserInfo dkUserInfo;//百度用户信息
    PLPlatformInfo plPlatformInfo;//平台信息

    static {
    	// Runs once at class load, before any instance exists. MPaymentCallBack and doInit both
    	// read this channel id back through DorreLor.getCurrentChannelId.
    	DorreLor.setCurrentChannelId(DorreLorConstant.PL_CHID_DUOKU);//设置当前渠道id
        setHasFunction();//设置接口
    }

    /**
     * 初始化函数
     *
     * @param activity
     */
    @Override
    public void doInit(final Activity activity) {
    	// A second doInit replaces every holder object. Callbacks registered earlier keep
    	// references to the old ones.
    	mustFunction = new MustFunction();
        dkPlatformInfo = new DKPlatformInfo();
        channelUserInfo = new ChannelUserInfo();
        channelPlatformInfo = new ChannelPlatformInfo();
        dkUserInfo = new DKUserInfo();
        plPlatformInfo = new PLPlatformInfo();
        plPlatformInfo.setAppId(Util.getAppid(activity));//获取当前游戏id
        plPlatformInfo.setAppKey(Util.getAppkey(activity));//获取当前游戏key
        plPlatformInfo.setChannelId(DorreLor.getCurrentChannelId());//设置当前渠道id
        channelPlatformInfo.setVersion("3.0.0");
        // Reports the game's identity to the server before the SDK starts. The SDK is initialised
        // only if SDKHepler.initAuth accepts the reply, and otherwise the game gets INIT with
        // PARAMS_ERROR.
        AsyncTask<String, String, String> asy = new AsyncTask<String, String, String>() {
            protected String doInBackground(String... params) {
                //向服务器上报当前游戏信息
                return PluginHelper.reportInitInfo(plPlatformInfo, channelPlatformInfo, activity);
            }

            protected void onPostExecute(final String result) {
                if (SDKHepler.initAuth(result, channelPlatformInfo, dkPlatformInfo)) {
                    // initAuth has been given channelPlatformInfo and dkPlatformInfo. The appId
                    // and appKey are then copied from channelPlatformInfo into dkPlatformInfo,
                    // which MustFunction.doInit parses and passes to BDGameSDK.
                    dkPlatformInfo.setAppId(channelPlatformInfo.getAppId());//设置第三方sdk的appId
                    dkPlatformInfo.setAppKey(channelPlatformInfo.getAppkey());//设置第三方sdk的appKey
                    mustFunction.doInit(unionCallBack, activity, dkPlatformInfo, channelUserInfo, channelPlatformInfo, plPlatformInfo);
                } else {
                    unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT, DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);
                }
            }
        };
        asy.execute();
    }

    /**
     * 登陆函数
     *
     * @param activity
     */
    @Override
    public void doLogin(final Activity activity) {
    	//未初始化则返回错误，否则调用百度SDK登陆
        if (!DorreLor.isDorreLorInit()) {
            // The init flag is set only by MInitCallBack on SDK result 0. A failed init, or a call
            // made before the init AsyncTask finishes, lands here.
            unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.NO_INIT.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NO_INIT.getMessage(), null);
        } else {
        	mustFunction.doLogin(unionCallBack, activity, channelUserInfo, plPlatformInfo, channelPlatformInfo, dkUserInfo);
        }
    }

    /**
     * 支付函数
     *
     * @param activity
     * @param channelPayInfo
     */
    @Override
    public void doPayment(final Activity activity, final ChannelPayInfo channelPayInfo) {
        //如果没有登陆，则不能进行充值操作
        if (!DorreLor.isDorreLorLogin()) {
            // The login flag is set only after server-verified login in MLoginCallBack and is
            // cleared in doExit.
            unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.NO_LOGIN.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NO_LOGIN.getMessage(), null);
        } else {
            //当前函数会涉及到联网操作，必须进行线程处理
            AsyncTask<String, String, String> asy = new AsyncTask<String, String, String>() {
                @Override
                protected String doInBackground(String... params) {
                    // 步骤一：创建订单
                    return PluginHelper.reportOrderInfo(channelPayInfo, channelPlatformInfo, plPlatformInfo, activity);
                }

                @Override
                protected void onPostExecute(final String data) {
                    // 步骤二：创建支付信息
                    String orderid = SDKHepler.getDorreLorOrderId(data);
                    if (!TextUtils.isEmpty(orderid)) {
                        // The server order id is set on channelPayInfo before getPaymentInfo
                        // builds the SDK order from it.
                        channelPayInfo.setSdkOrderId(orderid);
                        DKPaymentInfo dkPaymentInfo = new DKPaymentInfo();
                        mustFunction.doPayment(activity, dkPaymentInfo.getPaymentInfo(activity, channelPayInfo, dkPlatformInfo), unionCallBack, dkPaymentInfo);
                    } else {
                        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.SYSTEM_ERROR.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.SYSTEM_ERROR.getMessage(), null);
                    }
                }
            };
            asy.execute();
        }
    }

    /**
     * 退出函数
     *
     * @param activity
     */
    @Override
    public void doExit(final Activity activity) {
        AsyncTask<String, String, String> asy = new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {
                // The exit report uses the user info stored at login. Its result string is not
                // checked.
                return PluginHelper.reportExitInfo(plPlatformInfo, channelPlatformInfo, channelUserInfo, activity, DorreLorConstant.EXIT_TYPE.EXIT);
            }

            @Override
            protected void onPostExecute(final String result) {
                // These run whatever the report returned. The login flag is cleared and the SDK
                // destroyed before the game hears EXIT success, so a payment attempted afterwards
                // gets NO_LOGIN.
                DorreLor.setDorreLorLogin(false);
                BDGameSDK.destroy();
                unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.EXIT, DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage(), null);//直接退出
            }
        };
        asy.execute();
    }

    /**
     * 暂停接口
     *
     * @param activity
     */
    @Override
    public void doStop(final Activity activity) {
        // mustFunction and its helpers exist once the init flag is set, because
        // MustFunction.doInit assigns them before BDGameSDK.init can report success.
        if (DorreLor.isDorreLorInit()) {//如果接口被初始化了，则可以进行暂停
        	mustFunction.onPause(activity);
        }
    }

    /**
     * 恢复接口
     *
     * @param activity
     */
    @Override
    public void doResume(final Activity activity) {
        // The same guard as doStop keeps onResume away from the helpers before they are created.
        if (DorreLor.isDorreLorInit()) {//如果接口被初始化了，则可以进行恢复
        	mustFunction.onResume(activity);
        }
    }

    /**
     * 设置当前渠道支持的接口功能
     * init：初始化
     * login:登陆
     * payment:充值
     * exit：退出
     * resume：恢复
     * stop：暂停
     */
    private static void setHasFunction() {
        // All six capability flags are set to true, so the host sees every operation as supported
        // by this channel.
        DorreLor.setHasInit(true);
        DorreLor.setHasLogin(true);
        DorreLor.setHasPayment(true);
        DorreLor.setHasExit(true);
        DorreLor.setHasResume(true);
        DorreLor.setHasStop(true);
    }

}
