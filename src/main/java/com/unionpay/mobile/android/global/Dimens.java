/*
 * Holds layout sizes as static ints. They start as fixed values, and init(Context) replaces each
 * one in place with its DensityUtil.dip2px result, then records the rounded display density and
 * the screen size. Fields read before init still hold their starting values, and screenWidth and
 * screenHeight stay 0. The initialized flag makes init a one-time step for the process, so later
 * callers all see the same converted values.
 */
package com.unionpay.mobile.android.global;

import android.content.Context;

import com.unionpay.mobile.android.utils.DensityUtil;

public final class Dimens {

	public static int alphaValue = 97;

	public static int borderWidth = 1;

	public static int buttonHeight = 52;

	public static int cornerRadius = 16;

	public static int density = 1;

	public static int inputHeight = 54;

	/**
	 * Copies inputHeight's starting value of 54 at class load, before init converts inputHeight.
	 * init then converts this field from its own copy, not from an already converted number.
	 */
	public static int dialogHeight = inputHeight;

	public static int dividerWidth = 32;

	public static int fieldHeight = 54;

	public static int footerHeight = 22;

	public static int gapMedium = 12;

	public static int gapSmall = 8;

	public static int gapTiny = 4;

	public static int keyboardHeight = 45;

	public static int labelWidth = 40;

	public static int lineSpacing = 10;

	public static int logoSize = 35;

	public static int marginMedium = 8;

	public static int marginSmall = 8;

	public static int offsetX = 0;

	public static int offsetY = 0;

	public static int paddingSmall = 8;

	public static int paddingTiny = 4;

	public static int radiusSmall = 6;

	public static int rowHeight = 48;

	public static int screenHeight = 0;

	public static int screenWidth = 0;

	public static int spacingWide = 26;

	public static int strokeWidth = 2;

	public static int tabHeight = 40;

	public static int textSizeLarge = 32;

	public static int textSizeMedium = 30;

	public static int textSizeSmall = 28;

	public static int tipOffset = 5;

	public static int hintWidth = 46;

	public static int iconSize = 45;

	public static int iconSmall = 25;

	public static int iconMedium = 25;

	public static int iconLarge = 25;

	/**
	 * Without this guard, a second init would pass already converted values through dip2px again.
	 */
	private static boolean initialized = false;

	// Converts the dp values to pixels once and reads the screen size
	public static void init(Context ctx) {
		if (!initialized) {
			// Each field is overwritten with a conversion of its own current value, so the order
			// of these lines does not change the results.
			rowHeight = DensityUtil.dip2px(ctx, rowHeight);
			gapSmall = DensityUtil.dip2px(ctx, gapSmall);
			gapTiny = DensityUtil.dip2px(ctx, gapTiny);
			gapMedium = DensityUtil.dip2px(ctx, gapMedium);
			marginSmall = DensityUtil.dip2px(ctx, marginSmall);
			paddingSmall = DensityUtil.dip2px(ctx, paddingSmall);
			paddingTiny = DensityUtil.dip2px(ctx, paddingTiny);
			marginMedium = DensityUtil.dip2px(ctx, marginMedium);
			strokeWidth = DensityUtil.dip2px(ctx, strokeWidth);
			cornerRadius = DensityUtil.dip2px(ctx, cornerRadius);
			buttonHeight = DensityUtil.dip2px(ctx, buttonHeight);
			textSizeLarge = DensityUtil.dip2px(ctx, textSizeLarge);
			inputHeight = DensityUtil.dip2px(ctx, inputHeight);
			iconSize = DensityUtil.dip2px(ctx, iconSize);
			logoSize = DensityUtil.dip2px(ctx, logoSize);
			labelWidth = DensityUtil.dip2px(ctx, labelWidth);
			fieldHeight = DensityUtil.dip2px(ctx, fieldHeight);
			lineSpacing = DensityUtil.dip2px(ctx, lineSpacing);
			textSizeSmall = DensityUtil.dip2px(ctx, textSizeSmall);
			textSizeMedium = DensityUtil.dip2px(ctx, textSizeMedium);
			footerHeight = DensityUtil.dip2px(ctx, footerHeight);
			hintWidth = DensityUtil.dip2px(ctx, hintWidth);
			tabHeight = DensityUtil.dip2px(ctx, tabHeight);
			keyboardHeight = DensityUtil.dip2px(ctx, keyboardHeight);
			dividerWidth = DensityUtil.dip2px(ctx, dividerWidth);
			radiusSmall = DensityUtil.dip2px(ctx, radiusSmall);
			dialogHeight = DensityUtil.dip2px(ctx, dialogHeight);
			spacingWide = DensityUtil.dip2px(ctx, spacingWide);
			alphaValue = DensityUtil.dip2px(ctx, alphaValue);
			iconSmall = DensityUtil.dip2px(ctx, iconSmall);
			iconMedium = DensityUtil.dip2px(ctx, iconMedium);
			iconLarge = DensityUtil.dip2px(ctx, iconLarge);
			borderWidth = DensityUtil.dip2px(ctx, borderWidth);

			// Adding 0.5 before truncating rounds to the nearest whole number. A density of 1.5
			// gives 2, and 2.75 gives 3.
			density = (int) (0.5 + ctx.getResources().getDisplayMetrics().density);
			screenWidth = ctx.getResources().getDisplayMetrics().widthPixels;
			screenHeight = ctx.getResources().getDisplayMetrics().heightPixels;
			// keep screenWidth as the shorter side
			if (screenWidth > screenHeight) {
				// Swaps the two values using sums instead of a temporary. With width 1920 and
				// height 1080, width becomes 3000, then height becomes 3000 - 1080 = 1920, then
				// width becomes 3000 - 1920 = 1080.
				screenWidth += screenHeight;
				screenHeight = screenWidth - screenHeight;
				screenWidth -= screenHeight;
			}

			tipOffset = DensityUtil.dip2px(ctx, tipOffset);

			// The flag is set only after every field is converted. If dip2px throws partway, the
			// flag stays false and a later call converts again, including fields already changed.
			initialized = true;
		}
	}
}
