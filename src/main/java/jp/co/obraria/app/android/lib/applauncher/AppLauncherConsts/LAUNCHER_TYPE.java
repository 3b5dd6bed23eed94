/*
 * Deprecated launcher type with one constant, taken by AppLauncher's methods.
 */
package jp.co.obraria.app.android.lib.applauncher.AppLauncherConsts;

/**
 * ランチャーの種類
 */
@Deprecated
public enum LAUNCHER_TYPE {
	list
}
