package com.dalrevex.sdk.info;

/**
 * 游戏角色信息（DorreLorBridge.roleInfo），当前渠道不上报
 */
public class GameRoleInfo {
}
