package com.meltelio.www.uc.plugin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.opengles.GL10;

/**
 * One text drawn into a texture that Unity owns. After construction or invalidate(), the next
 * update draws the text in white on transparent and uploads it to the texture; later frames upload
 * nothing until the entry is invalidated again. Each line of the text gets an equal share of the
 * height.
 */
public class TextEntry {
	private String mContent;
	private int mX;
	private int mY;
	private int mWidth;
	private int mHeight;
	private int mStyle;
	private int mAlignment;
	private int mTextureId;
	private boolean mInvalid = true;

	/**
	 * style is a Typeface style (NORMAL, BOLD, ...), alignment a Paint.Align ordinal.
	 */
	public TextEntry(String content, int width, int height, int style, int alignment) {
		this(content, 0, 0, width, height, style, alignment);
	}

	/**
	 * x and y place the drawn area inside the texture.
	 */
	protected TextEntry(String content, int x, int y, int width, int height, int style, int alignment) {
		mContent = content;
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;
		mStyle = style;
		mAlignment = alignment;
	}

	public void setTextureId(int textureId) {
		mTextureId = textureId;
	}

	public void invalidate() {
		mInvalid = true;
	}

	/**
	 * Runs on the GL thread, once per frame.
	 */
	public void update(GL10 gl) {
		if (!mInvalid) {
			return;
		}
		mInvalid = false;

		Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		paint.setTypeface(Typeface.defaultFromStyle(mStyle));
		Paint.Align align = Paint.Align.values()[mAlignment];
		paint.setTextAlign(align);

		String[] lines = mContent.split("\n");
		float lineHeight = (float) mHeight / lines.length;
		// The font is sized so that ascent to descent fills one line.
		paint.setTextSize(lineHeight);
		paint.setTextSize(lineHeight * lineHeight / (paint.descent() - paint.ascent()));
		float x = align == Paint.Align.LEFT ? 0 : align == Paint.Align.CENTER ? mWidth / 2f : mWidth;
		for (int i = 0; i < lines.length; i++) {
			canvas.drawText(lines[i], x, i * lineHeight - paint.ascent(), paint);
		}

		ByteBuffer pixels = ByteBuffer.allocateDirect(mWidth * mHeight * 4).order(ByteOrder.nativeOrder());
		bitmap.copyPixelsToBuffer(pixels);
		pixels.position(0);
		bitmap.recycle();

		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId);
		gl.glTexSubImage2D(GL10.GL_TEXTURE_2D, 0, mX, mY, mWidth, mHeight, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixels);
	}
}
