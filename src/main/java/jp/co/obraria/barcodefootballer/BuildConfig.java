package jp.co.obraria.barcodefootballer;

/**
 * 自動生成クラス
 * 
 */
public final class BuildConfig {
    public final static boolean DEBUG = true;
}
