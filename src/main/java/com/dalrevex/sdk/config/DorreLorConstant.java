/*
 * Holds fixed values shared by the SDK: integer channel ids, key strings for channel app settings,
 * float-button position names, a splash resource prefix and two enums. Nothing in this class reads
 * its own constants. The int and String fields are compile-time constants, so Java copies their
 * values into the classes that use them, and changing one here takes effect there only after those
 * classes are recompiled.
 */
package com.dalrevex.sdk.config;

public class DorreLorConstant {
	
	/** 各渠道id */
	public static final int PL_CHID_360 = 1001;
	/**
	 * Ids rise by one from 1001 with no value repeated anywhere in the class, so each number
	 * identifies exactly one constant.
	 */
	public static final int PL_CHID_91 = 1002;
	public static final int PL_CHID_XIAOMI = 1003;
	public static final int PL_CHID_GFAN = 1004;
	public static final int PL_CHID_DUOKU = 1005;
	public static final int PL_CHID_DANGLE = 1006;
	public static final int PL_CHID_WANDOUJIA = 1007;
	public static final int PL_CHID_UC = 1008;
	public static final int PL_CHID_HUAWEI = 1009;
	public static final int PL_CHID_QQ = 1010;
	public static final int PL_CHID_YIYONGHUI = 1011;
	public static final int PL_CHID_ZTE = 1012;
	public static final int PL_CHID_NDUO = 1013;
	public static final int PL_CHID_ANZHI = 1014;
	public static final int PL_CHID_YINGYONGHUI = 1015;
	public static final int PL_CHID_YOUYI = 1016;
	public static final int PL_CHID_MUMAYI = 1017;
	public static final int PL_CHID_LENOVO = 1018;
	public static final int PL_CHID_NEARME = 1019;
	public static final int PL_CHID_37WAN = 1020;
	public static final int PL_CHID_4399 = 1021;

	/**
	 * 1022 and 1023 are skipped, so neither number maps to any constant here.
	 */
	public static final int PL_CHID_MPK = 1024;//马普克
	public static final int PL_CHID_YAYAWAN = 1025;
	public static final int PL_CHID_TAOBAO = 1026;//淘宝
	public static final int PL_CHID_FEILIU = 1027;
	public static final int PL_CHID_LIQU = 1028;//力趣
	public static final int PL_CHID_51VAPP = 1029;
	public static final int PL_CHID_FENGKU = 1030;
	public static final int PL_CHID_SHIZIMAO = 1031;
	public static final int PL_CHID_YIYOU = 1032;
	public static final int PL_CHID_OPEAR = 1033;
	public static final int PL_CHID_WANPUSHIJI = 1034;//玩铺先机
	public static final int PL_CHID_NETEASE = 1035;
	public static final int PL_CHID_SONY = 1036; 
	public static final int PL_CHID_COOLPAD = 1037;
	public static final int PL_CHID_VIVO = 1038;
	public static final int PL_CHID_IAPPPAY = 1039;
	public static final int PL_CHID_UUC = 1040;//U着玩
	public static final int PL_CHID_MUZHIWAN = 1041;//木之玩
	public static final int PL_CHID_KUDONG = 1042;//酷动
	public static final int PL_CHID_PIPAW = 1043;//皮皮娃
	public static final int PL_CHID_49APP = 1044;//49Room
	public static final int PL_CHID_DIANJIN = 1045;//点金
	public static final int PL_CHID_BAORUAN = 1046;
	public static final int PL_CHID_3GMENHU = 1047;//3G门户
	public static final int PL_CHID_EWAN = 1048;//逸玩
	public static final int PL_CHID_GGG = 1049;
	public static final int PL_CHID_V5GAME = 1050;
	public static final int PL_CHID_178 = 1051;
	public static final int PL_CHID_17173 = 1052;
	public static final int PL_CHID_265G = 1053;
	public static final int PL_CHID_35I = 1054;
	public static final int PL_CHID_CHANGMENG = 1055;
	public static final int PL_CHID_ANFAN = 1056;
	public static final int PL_CHID_IDIAN = 1057;//爱点
	public static final int PL_CHID_BUS = 1058;
	public static final int PL_CHID_BAINA = 1059;
	public static final int PL_CHID_IFENG = 1060;
	public static final int PL_CHID_HTC = 1061;
	
	public static final int PL_CHID_GOMO = 1062;//9GAME
	public static final int PL_CHID_KUWO = 1063;
	public static final int PL_CHID_IDREAMSKY = 1064;
	public static final int PL_CHID_PPS = 1065;
	public static final int PL_CHID_PPTV = 1066;
	public static final int PL_CHID_RENREN = 1067;//人人游戏
	public static final int PL_CHID_155 = 1068;//155酷吧
	
	public static final int PL_CHID_SAMSUNG = 1069;
	public static final int PL_CHID_51MRP = 1070;
	public static final int PL_CHID_SOGOU = 1071;//搜狗游戏
	public static final int PL_CHID_SOHU = 1072;
	public static final int PL_CHID_251WAN = 1073;
	public static final int PL_CHID_POP18 = 1074;//成都波珏
	public static final int PL_CHID_WONIU = 1075;//我牛传媒
	public static final int PL_CHID_WUKONG = 1076;//悟空
	public static final int PL_CHID_XUNLEI = 1077;//迅雷
	public static final int PL_CHID_YOULONG = 1078;//优龙
	public static final int PL_CHID_YOUKU = 1079;//55互娱移动游戏
	public static final int PL_CHID_LEYO = 1080;
	public static final int PL_CHID_ANYU = 1081;
	public static final int PL_CHID_QINGTIAN = 1082;
	public static final int PL_CHID_KUHU = 1083;
	public static final int PL_CHID_BILIBILI = 1084;
	public static final int PL_CHID_SCLOUDM = 1085;//双飞
	public static final int PL_CHID_TYD = 1086;//天翼峰
	public static final int PL_CHID_MELTELIO = 1087;
	public static final int PL_CHID_JINSHAN = 1088;//金山派
	public static final int PL_CHID_FLYME = 1089;//魅族
	public static final int PL_CHID_BAIDU = 1090;
	
	/**
	 * Numbering jumps from 1090 to 1200, and these six come in pairs at 1200/1201, 1210/1211 and
	 * 1220/1221, leaving the values in between unused.
	 */
	public static final int PL_CHID_CMMARKET = 1200;//移动mm
	public static final int PL_CHID_CMGAME = 1201;//移动游戏基地
	public static final int PL_CHID_CTSTORE = 1210;//联通沃商店
	public static final int PL_CHID_CTGAME = 1211;//联通游戏基地
	public static final int PL_CHID_CUSTORE = 1220;//电信爱游戏
	public static final int PL_CHID_CUGAME = 1221;//电信游戏基地
	
	/** 各渠道活动标识*/
	public static final String APPID = "USAppId";
	/**
	 * The Java names differ from the text they hold (ChidId holds "OtherAppId"), and code matching
	 * on these sees only the text. Renaming a constant does not change what is matched, but
	 * editing a string does.
	 */
	public static final String APPKEY = "USAppKey";
	public static final String PlsubChid = "USSubChannelId";
	public static final String ChidId="OtherAppId";
	public static final String ChidKey="OtherAppKey";
	
	/** 全局活动的浮标位置*/
	public static final String LEFT_TOP = "leftTop";
	/**
	 * The six names cover two sides, left and right, crossed with three heights: top, middle and
	 * bottom.
	 */
	public static final String LEFT_MIDDLE = "leftMiddle";
	public static final String LEFT_BOTTOM = "leftBottom";
	public static final String RIGHT_TOP = "rightTop";
	public static final String RIGHT_MIDDLE = "rightMiddle";
	public static final String RIGHT_BOTTOM = "rightBottom";
	
	/**
	 * These values and the has* flags in DorreLor are separate, so adding a value here adds no
	 * flag there. Reordering the values changes their ordinal() and compareTo results.
	 */
	public enum CALL_BACK_TYPE{
		/**
		 * 21 values with ordinals 0 to 20, so INIT is 0, Flow is 19 and REPORT_ROLE_INFO is 20.
		 * Flow is written in mixed case, so its name() returns "Flow", which counts wherever names
		 * are compared as strings.
		 */
		INIT,LOGIN,PAYMENT,REGISTER,PAUSE,RESUME,STOP,LOGOUT,EXIT,DESTORY,CHARGE,SHOW_FLOAT_BUTTON,CLOSE_FLOAT_BUTTON,SWITCH_ACCOUNT,
		SHOW_USER_CENTER,CHANGE_USER_INFO,SHOW_APP_BBS,REAL_NAME_REGISTER,ANTI_ADDICTION, Flow, REPORT_ROLE_INFO
	}
	
	/** 退出类型 */
	public enum EXIT_TYPE{
		/**
		 * Codes are separate from ordinals: SWITCH_ACCOUNT has ordinal 0 but getCode returns 101.
		 * These constants are a different type from the same-named CALL_BACK_TYPE values, so
		 * CALL_BACK_TYPE.EXIT never equals EXIT_TYPE.EXIT.
		 */
		SWITCH_ACCOUNT(101),LOGOUT(102),EXIT(103);
		
		/**
		 * Assigned only in the constructor and, with no setter, never changed afterwards.
		 */
		private int code;
		
		private EXIT_TYPE(int code){
			this.code = code;
		}

		/**
		 * No reverse lookup exists here, so turning 102 back into LOGOUT means scanning values()
		 * and comparing getCode.
		 */
		public int getCode() {
			return code;
		}
	}
	
	/** 闪屏资源命名前缀 */
	public static final String ANIM_PREFIX = "dorrelor_splash_";
	
}
