/*
 * Hosts the extended Unity player full-screen and passes lifecycle, configuration, window-focus
 * and key events on to it. onCreate builds one TextBuffer and gives it to the player. setTextEntry
 * and removeTextEntry write to that same buffer, so their changes are applied by the player on the
 * next drawn frame. The player is created in onCreate, and every later lifecycle and input
 * callback here dereferences it.
 */
package jp.co.obraria.barcodefootballersta;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import jp.co.obraria.barcodefootballersta.plugin.TextBuffer;

public class ExtendedUnityPlayerActivity extends Activity
{
	private ExtendedUnityPlayer mUnityPlayer;
	private TextBuffer mTextBuffer;

	/**
	 * getApplicationInfo throws NameNotFoundException when the named package is absent, and that
	 * case maps to false.
	 */
	public boolean isLineInstall() {
		PackageManager pm = getPackageManager();
		boolean installed;
		try {
			ApplicationInfo appinfo = pm.getApplicationInfo("jp.naver.line.android", PackageManager.GET_META_DATA);
			installed = (appinfo != null);
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	// Setup activity layout
	@Override protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
		mTextBuffer = new TextBuffer();

		setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
		// Window features must be requested before any content is set, so these calls come ahead
		// of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mUnityPlayer = new ExtendedUnityPlayer(this, mTextBuffer);
		// Falls back to mode 1 when the player's settings hold no gles_mode value.
		int glesMode = mUnityPlayer.getSettings ().getInt("gles_mode", 1);
		mUnityPlayer.init(glesMode, false);
		View playerView = mUnityPlayer.getView();
		setContentView(playerView);
		playerView.requestFocus();
	}

	@Override protected void onDestroy ()
	{
		super.onDestroy();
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
		// super is not called, so the player's return value alone decides whether the key counts
		// as handled.
		return mUnityPlayer.onKeyUp(keyCode, event);
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return mUnityPlayer.onKeyDown(keyCode, event);
	}

	public void setTextEntry(int id, String text, int x, int y, int width, int height, int textureId) {
		// If the id already exists, only its texture id changes; the text and bounds passed here
		// are ignored.
		mTextBuffer.setEntry(id, text, x, y, width, height, textureId);
	}
	public void removeTextEntry(int id) {
		mTextBuffer.removeEntry(id);
	}
}
