/*
 * Turns the BDGameSDK.init result into an INIT callback to the game. Code 0 sets the global init
 * flag and reports success, and any other code reports failure without touching the flag.
 */
package com.dorrelor.plugin.BD.backInterface;

import com.baidu.gamesdk.IResponse;
import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;

public class MInitCallBack implements IResponse<Void> {
    UnionCallBack unionCallBack;

    public MInitCallBack(UnionCallBack unionCallBack) {
        this.unionCallBack = unionCallBack;
    }

    @Override
    public void onResponse(int resultCode, String resultDesc, Void extraData) {
        switch (resultCode) {
            case 0:// 初始化成功
                // The flag is set before the callback. UnionFunction.doLogin, doStop and doResume
                // check it, so a game that logs in from inside this callback is not rejected with
                // NO_INIT.
                DorreLor.setDorreLorInit(true);//设置初始化成功
                unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT, DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage(), null);
                break;
            default:// 初始化失败
                unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);
                break;
        }
    }

}
