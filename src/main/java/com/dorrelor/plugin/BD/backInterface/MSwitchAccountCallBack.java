/*
 * Handles the result of the account-switch button on the BDGameSDK floating window and reports it
 * to the game as a SWITCH_ACCOUNT callback. Code 0 is reported as SUCCESS_TO_LOGIN, -20 as CANCEL,
 * and anything else as FAIL.
 */
package com.dorrelor.plugin.BD.backInterface;

import android.app.Activity;

import com.baidu.gamesdk.IResponse;
import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;

public class MSwitchAccountCallBack implements IResponse<Void> {
    UnionCallBack unionCallBack;
    PLPlatformInfo plPlatformInfo;
    ChannelPlatformInfo channelPlatformInfo;
    Activity activity;
    ChannelUserInfo channelUserInfo;

    public MSwitchAccountCallBack(UnionCallBack unionCallBack, PLPlatformInfo plPlatformInfo, ChannelUserInfo channelUserInfo, ChannelPlatformInfo channelPlatformInfo, Activity activity) {
        this.unionCallBack = unionCallBack;
        this.plPlatformInfo = plPlatformInfo;
        this.channelPlatformInfo = channelPlatformInfo;
        this.activity = activity;
        this.channelUserInfo = channelUserInfo;
    }

    @Override
    public void onResponse(int resultCode, String resultDesc, Void extraData) {
        // Only the codes are mapped. The SDK's resultDesc text is never forwarded to the game.
        switch (resultCode) {
            case 0: // 切换账号成功
                unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SWITCH_ACCOUNT, DorreLorStatusCode.SWITCH_ACCOUNT_CODE_MSG.SUCCESS_TO_LOGIN.getCode(), DorreLorStatusCode.SWITCH_ACCOUNT_CODE_MSG.SUCCESS_TO_LOGIN.getMessage(), null);
                break;
            case -20:// 切换账号取消
                unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SWITCH_ACCOUNT, DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getMessage(), null);
                break;
            default:// 切换账号失败
                unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SWITCH_ACCOUNT, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);
                break;
        }
    }

}
