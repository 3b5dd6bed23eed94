package com.unity3d.player;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the Unity engine's player. The engine is a host program and is not rebuilt here:
 * this is a plain focusable view that logs, under the tag "Unity", each call the engine would act
 * on. UnitySendMessage logs under the tag "UnitySendMessage" as "object.method message", which is
 * where a run or a test reads what the game's scripts would receive.
 */
public class UnityPlayer extends FrameLayout {
	private static final String TAG = "Unity";

	/** The activity that made the latest player; the plug-ins reach Android through it. */
	public static Activity currentActivity;

	private final Bundle mSettings = new Bundle();

	public UnityPlayer(ContextWrapper context) {
		super(context);
		if (context instanceof Activity) {
			currentActivity = (Activity) context;
		}
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("UnitySendMessage", gameObject + "." + method + " " + message);
	}

	/** The player's stored settings; this stand-in stores none. */
	public Bundle getSettings() {
		return mSettings;
	}

	public void init(int glesMode, boolean translucent) {
		Log.i(TAG, "init gles_mode " + glesMode);
	}

	public View getView() {
		return this;
	}

	public void quit() {
		Log.i(TAG, "quit");
	}

	public void pause() {
		Log.i(TAG, "pause");
	}

	public void resume() {
		Log.i(TAG, "resume");
	}

	public void configurationChanged(Configuration newConfig) {
		Log.i(TAG, "configurationChanged orientation " + newConfig.orientation);
	}

	public void windowFocusChanged(boolean hasFocus) {
		Log.i(TAG, "windowFocusChanged " + hasFocus);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		Log.i(TAG, "onKeyUp " + keyCode);
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.i(TAG, "onKeyDown " + keyCode);
		return true;
	}

	/** The engine would draw its frame here. */
	public void onDrawFrame(GL10 gl) {
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}
}
