/*
 * Hosts the Unity player as a full-screen view and passes pause, resume, destroy, configuration,
 * focus and key events on to it. It also gives Unity setTextEntry and removeTextEntry for texts
 * drawn into its textures. onCreate creates the TextBuffer first and gives it to the
 * ExtendedUnityPlayer, so both entry methods change the buffer the player was built with.
 */
package com.meltelio.www.uc;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meltelio.www.uc.plugin.TextBuffer;

public class ExtendedUnityPlayerActivity extends Activity
{
	private ExtendedUnityPlayer mUnityPlayer;
	private TextBuffer mTextBuffer;

	// Setup activity layout
	@Override protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		// Created before the player, because the player's constructor takes it.
		mTextBuffer = new TextBuffer();

		setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
		// requestWindowFeature must come before setContentView, otherwise it throws
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mUnityPlayer = new ExtendedUnityPlayer(this, mTextBuffer);
		// gles_mode falls back to 1 when the player's settings lack it.
		int glesMode = mUnityPlayer.getSettings ().getInt("gles_mode", 1);
		mUnityPlayer.init(glesMode, false);
		View playerView = mUnityPlayer.getView();
		setContentView(playerView);
		playerView.requestFocus();
	}

	@Override protected void onDestroy ()
	{
		super.onDestroy();
		// The player quits after the activity's own teardown.
		mUnityPlayer.quit();
	}

	// Pause Unity
	@Override protected void onPause()
	{
		super.onPause();
		mUnityPlayer.pause();
	}

	// Resume Unity
	@Override protected void onResume()
	{
		super.onResume();
		mUnityPlayer.resume();
	}

	@Override public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		// super is not called for key events, so Activity's default Back handling never runs here.
		// The player's answer is returned as is.
		return mUnityPlayer.onKeyUp(keyCode, event);
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return mUnityPlayer.onKeyDown(keyCode, event);
	}

	/**
	 * Called by Unity. For an index already present, only the texture id changes (see TextBuffer).
	 * style is a Typeface style, alignment a Paint.Align ordinal.
	 */
	public void setTextEntry(int index, String content, int width, int height, int style, int alignment, int textureId) {
		// StartGame calls this with index 0, "GOAL!", 128 × 32, Typeface.BOLD and the CENTER
		// ordinal 1, for texture 7.
		mTextBuffer.setEntry(index, content, width, height, style, alignment, textureId);
	}
	public void removeTextEntry(int index) {
		mTextBuffer.removeEntry(index);
	}
}
