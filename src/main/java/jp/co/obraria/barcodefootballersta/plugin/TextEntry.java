/*
 * Uses the parent's protected constructor, the only one that takes an offset. The parent's update
 * then draws each line from the area's left edge and uploads it at x, y in the texture.
 */
package jp.co.obraria.barcodefootballersta.plugin;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * テクスチャの(x, y)の位置に、標準書体・左寄せで文字を描く
 */
public class TextEntry extends com.meltelio.www.uc.plugin.TextEntry {
	public TextEntry(String text, int x, int y, int width, int height) {
		super(text, x, y, width, height, Typeface.NORMAL, Paint.Align.LEFT.ordinal());
	}
}
