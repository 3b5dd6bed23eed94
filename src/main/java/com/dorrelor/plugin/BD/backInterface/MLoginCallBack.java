/*
 * Handles the BDGameSDK login result. On success it copies the SDK uid and access token into the
 * shared ChannelUserInfo, then reports the login to the server on a worker thread through
 * PluginHelper.reportLoginInfo. Back on the main thread, SDKHepler.loginAuth judges the server
 * reply. The game gets a LOGIN callback carrying the user JSON on success, FAIL when verification
 * fails or the SDK fails, and CANCEL for code -20.
 */
package com.dorrelor.plugin.BD.backInterface;

import android.app.Activity;
import android.os.AsyncTask;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.info.BackCPUserInfo;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dalrevex.sdk.plugin.PluginHelper;
import com.dalrevex.sdk.utils.LogUtil;
import com.dalrevex.sdk.utils.StringUtil;
import com.dorrelor.plugin.SDKHepler;

import org.json.JSONException;

public class MLoginCallBack implements IResponse<Void> {
    UnionCallBack unionCallBack;
    PLPlatformInfo plPlatformInfo;
    ChannelPlatformInfo channelPlatformInfo;
    Activity activity;
    ChannelUserInfo channelUserInfo;

    /**
     * Holds references rather than copies, so the uid and token written below are visible to
     * UnionFunction and to later payment and exit reports.
     */
    public MLoginCallBack(UnionCallBack unionCallBack,PLPlatformInfo plPlatformInfo,ChannelUserInfo channelUserInfo,ChannelPlatformInfo channelPlatformInfo,Activity activity){
        this.unionCallBack=unionCallBack;
        this.plPlatformInfo=plPlatformInfo;
        this.channelPlatformInfo=channelPlatformInfo;
        this.activity=activity;
        this.channelUserInfo=channelUserInfo;
    }
    @Override
    public void onResponse(int resultCode, String resultDesc, Void extraData) {
                    switch (resultCode) {
                        case 0: // 登陆成功
                            // These must be stored before the AsyncTask starts, because
                            // reportLoginInfo reads channelUserInfo on the worker thread.
                            channelUserInfo.setUserId(BDGameSDK.getLoginUid());
                            channelUserInfo.setToken(BDGameSDK.getLoginAccessToken());
                            AsyncTask<String, String, String> asy = new AsyncTask<String, String, String>() {
                                @Override
                                protected String doInBackground(String... params) {
                                    // Runs off the main thread because it is a network report. The
                                    // returned string is handed unchanged to onPostExecute.
                                    return PluginHelper.reportLoginInfo(plPlatformInfo, channelPlatformInfo, channelUserInfo, activity);
                                }

                                @Override
                                protected void onPostExecute(final String result) {
                                    // onPostExecute runs on the main thread, so the game's
                                    // callback below is delivered on the UI thread.
                                    if (SDKHepler.loginAuth(result)) {
                                        // Assembles the payload for the game from the platform's
                                        // channel id and app id and the SDK's token and uid stored
                                        // above.
                                        BackCPUserInfo backCPUserInfo = new BackCPUserInfo();
                                        backCPUserInfo.setChannelId(plPlatformInfo.getChannelId());
                                        backCPUserInfo.setPlAppId(plPlatformInfo.getAppId());
                                        backCPUserInfo.setToken(channelUserInfo.getToken());
                                        backCPUserInfo.setUid(channelUserInfo.getUserId());
                                        try {
                                            // The login flag is set before the game is told. A
                                            // payment started from inside the callback then passes
                                            // the isDorreLorLogin check in
                                            // UnionFunction.doPayment.
                                            DorreLor.setDorreLorLogin(true);
                                            // bean2Json returns a wrapper object, and only its
                                            // "data" field is passed to the game as the result
                                            // string.
                                            unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage(), StringUtil.bean2Json(backCPUserInfo).getString("data"));
                                        } catch (JSONException e) {
                                            LogUtil.logError("MLoginCallBack:   e"+e.toString());
                                        }
                                    } else {
                                        unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);
                                    }
                                }
                            };
                            // execute() returns at once, so onResponse finishes before the server
                            // check completes.
                            asy.execute();
                            break;
                        // -20 is the only SDK code treated as a user cancel here, and any other
                        // non-zero code counts as failure.
                        case -20:// 登陆取消
                            unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getMessage(), null);
                            break;
                        default: // 登录失败
                            unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);
        }
    }
}
