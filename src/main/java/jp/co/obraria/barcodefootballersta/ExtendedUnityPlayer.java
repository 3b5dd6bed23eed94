/*
 * Makes the Unity player the GL renderer, so a TextBuffer shared with the activity is refreshed on
 * the GL thread on every frame before the player draws. Every entry is invalidated once the player
 * has handled a created or resized surface.
 */
package jp.co.obraria.barcodefootballersta;

import android.content.Context;
import android.content.ContextWrapper;
import android.opengl.GLSurfaceView;

import com.unity3d.player.UnityPlayer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import jp.co.obraria.barcodefootballersta.plugin.TextBuffer;

public class ExtendedUnityPlayer extends UnityPlayer implements GLSurfaceView.Renderer{
	private TextBuffer mTextBuffer;
	public ExtendedUnityPlayer(Context context, TextBuffer textBuffer) {
		super((ContextWrapper)context);
		mTextBuffer = textBuffer;
	}
	@Override
    public void onDrawFrame(GL10 gl) {
		// Runs before the player draws, so text entries are current for this frame.
		mTextBuffer.update(gl);
		super.onDrawFrame(gl);
    }

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		super.onSurfaceChanged(gl, width, height);
		mTextBuffer.invalidateAll();
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		super.onSurfaceCreated(gl, config);
		mTextBuffer.invalidateAll();
	}
}
