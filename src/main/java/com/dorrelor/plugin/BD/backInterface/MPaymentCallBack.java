/*
 * Converts the BDGameSDK payment result into a PAYMENT callback. Code 0 builds a BackCPPayInfo
 * from the DKPaymentInfo that created the order and sends its JSON "data" field, -30 reports
 * CANCEL, and every other code reports FAIL.
 */
package com.dorrelor.plugin.BD.backInterface;

import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.info.BackCPPayInfo;
import com.dalrevex.sdk.utils.LogUtil;
import com.dalrevex.sdk.utils.StringUtil;
import com.dorrelor.plugin.BD.info.DKPaymentInfo;

import org.json.JSONException;

/**
 * One instance is created per payment in MustFunction.doPayment, so dkPaymentInfo always belongs
 * to the order being paid.
 */
public class MPaymentCallBack implements IResponse<PayOrderInfo> {
    UnionCallBack unionCallBack;
    DKPaymentInfo dkPaymentInfo;

    public MPaymentCallBack(UnionCallBack unionCallBack, DKPaymentInfo dkPaymentInfo) {
        this.unionCallBack = unionCallBack;
        this.dkPaymentInfo = dkPaymentInfo;
    }

    @Override
    public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {
        switch (resultCode) {
            case 0: // 支付成功
                BackCPPayInfo backCPPayInfo = new BackCPPayInfo();
                // Concatenating with "" turns the amount into its decimal string, so an amount of
                // 6 becomes "6".
                backCPPayInfo.setAmount(dkPaymentInfo.getAmount() + "");
                // The channel id comes from global DorreLor state, which UnionFunction sets in its
                // static initializer.
                backCPPayInfo.setChannelId(DorreLor.getCurrentChannelId());
                backCPPayInfo.setDorreLorOrderId(dkPaymentInfo.getOrderId());
                try {
                    // If JSON conversion fails, the exception is logged below and no PAYMENT
                    // callback reaches the game for this result.
                    unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage(), StringUtil.bean2Json(backCPPayInfo).getString("data"));
                } catch (JSONException e) {
                    LogUtil.logError("MPaymentCallBack e:"+e.toString());
                }
                break;
            // The payment cancel code is -30, while the login and switch-account handlers treat
            // -20 as cancel.
            case -30:// 用户取消
                unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getMessage(), null);
                break;
            default:// 支付失败
                unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);
                break;
        }
    }

}
