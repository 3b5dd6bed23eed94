/*
 * Wraps the BDGameSDK calls for one channel. doInit builds the SDK settings from DKPlatformInfo,
 * creates the ad page and analytics helpers, registers the account-switch and session-invalid
 * listeners, and then starts BDGameSDK.init with an MInitCallBack. doLogin and doPayment pass
 * their work to BDGameSDK with MLoginCallBack and MPaymentCallBack, so each result reaches the
 * game through the UnionCallBack those objects hold. onPause and onResume use the two helper
 * fields, which only doInit assigns, so doInit must run before either of them.
 */
package com.dorrelor.plugin.BD;

import android.app.Activity;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dorrelor.plugin.BD.backInterface.MInitCallBack;
import com.dorrelor.plugin.BD.backInterface.MLoginCallBack;
import com.dorrelor.plugin.BD.backInterface.MPaymentCallBack;
import com.dorrelor.plugin.BD.backInterface.MSwitchAccountCallBack;
import com.dorrelor.plugin.BD.info.DKPaymentInfo;
import com.dorrelor.plugin.BD.info.DKPlatformInfo;
import com.dorrelor.plugin.BD.info.DKUserInfo;

public class MustFunction {

    /**
     * Created in doInit on the activity passed there and null until then, so onPause or onResume
     * called before doInit would throw a NullPointerException.
     */
    private ActivityAnalytics mActivityAnalytics;
    private ActivityAdPage mActivityAdPage;

    /**
     * 第三方SDK的初始化函数
     *
     * @param unionCallBack     回调对象
     * @param activity          当前活动
     * @param dkPlatformInfo    第三方初始化需要用到的信息
     * @param channelUserInfo   第三方登陆用到的信息
     * @param channelPlatformInfo 渠道平台信息
     * @param plPlatformInfo    公共平台信息，包括渠道号，appId等
     */
    public void doInit(final UnionCallBack unionCallBack, final Activity activity, DKPlatformInfo dkPlatformInfo, final ChannelUserInfo channelUserInfo, ChannelPlatformInfo channelPlatformInfo, final PLPlatformInfo plPlatformInfo) {
        // The settings object is filled in completely before BDGameSDK.init receives it at the end
        // of this method. Integer.parseInt means an appId that is not a decimal integer throws
        // NumberFormatException here, before the SDK is touched.
        BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
        // 设置AppID和AppKey
        mBDGameSDKSetting.setAppID(Integer.parseInt(dkPlatformInfo.getAppId()));
        mBDGameSDKSetting.setAppKey(dkPlatformInfo.getAppKey());
        // 使用正式环境
        mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
        // 设置横屏还是竖屏
        if (dkPlatformInfo.getOrientation().equals("1")) {//横屏
            mBDGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);
        } else {
            // Only the exact string "1" selects landscape, so every other orientation value ends
            // up in portrait.
            mBDGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);
        }
        //全局广告界面接口的回调，ActivityAdPage关闭时会调用
        mActivityAdPage = new ActivityAdPage(activity,
                new ActivityAdPage.Listener() {

                    // Closing the ad page triggers nothing in this plugin.
                    @Override
                    public void onClose() {
                    }
                });

        // Receives the pause and resume calls forwarded from onPause and onResume.
        mActivityAnalytics = new ActivityAnalytics(activity);

        //添加账户浮点切换按钮接口的回调
        BDGameSDK.setSuspendWindowChangeAccountListener(new MSwitchAccountCallBack(unionCallBack, plPlatformInfo, channelUserInfo, channelPlatformInfo, activity));

        // session失效时被回调
        BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
            // Only resultCode 0 is acted on, and it reaches the game as a SWITCH_ACCOUNT callback
            // with the SUCCESS_TO_LOGIN code. Any other code produces no callback.
            public void onResponse(int resultCode, String resultDesc, Void extraData) {
                switch (resultCode) {
                    case 0:
                        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SWITCH_ACCOUNT, DorreLorStatusCode.SWITCH_ACCOUNT_CODE_MSG.SUCCESS_TO_LOGIN.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage(), null);
                        break;
                }
            }
        });


        //初始化函数
        BDGameSDK.init(activity, mBDGameSDKSetting, new MInitCallBack(unionCallBack));
    }

    /**
     * 暂停
     *
     * @param activity
     */
    public void onPause(Activity activity) {
        // Pause on the host side maps to onStop on the ad page.
        mActivityAnalytics.onPause();
        mActivityAdPage.onStop();
    }

    /**
     * 恢复
     *
     * @param activity
     */
    public void onResume(Activity activity) {
        mActivityAnalytics.onResume();
        mActivityAdPage.onResume();
    }

    /**
     * 百度SDK的登陆函数
     *
     * @param unionCallBack
     * @param activity
     * @param channelUserInfo
     * @param plPlatformInfo
     * @param channelPlatformInfo
     * @param dkUserInfo
     */
    public void doLogin(UnionCallBack unionCallBack, Activity activity, ChannelUserInfo channelUserInfo, PLPlatformInfo plPlatformInfo, ChannelPlatformInfo channelPlatformInfo, DKUserInfo dkUserInfo) {
        // The result arrives asynchronously in MLoginCallBack. On success it writes the uid and
        // token into this same channelUserInfo object, which UnionFunction also holds.
        BDGameSDK.login(new MLoginCallBack(unionCallBack, plPlatformInfo, channelUserInfo, channelPlatformInfo, activity));
    }

    public void doPayment(Activity activity, PayOrderInfo payOrderInfo, UnionCallBack unionCallBack, DKPaymentInfo dkPaymentInfo) {
        // The order info is built by the caller. The outcome comes back in MPaymentCallBack, which
        // reads the amount and order id from the same dkPaymentInfo.
        BDGameSDK.pay(payOrderInfo, null, new MPaymentCallBack(unionCallBack, dkPaymentInfo));
    }
}
