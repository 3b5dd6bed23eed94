package com.dorrelor.plugin.BD.info;

/**
 * 百度用户信息，登录结果由MLoginCallBack直接从BDGameSDK读取
 */
public class DKUserInfo {
}
