/*
 * Unity player that also serves as the GL renderer and keeps a TextBuffer in step with the GL
 * surface. Each frame updates the buffer's entries before Unity draws, and every surface creation
 * or size change marks all entries invalid so they are rebuilt.
 */
package com.meltelio.www.uc;

import android.content.Context;
import android.content.ContextWrapper;
import android.opengl.GLSurfaceView;

import com.unity3d.player.UnityPlayer;
import com.meltelio.www.uc.plugin.TextBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class ExtendedUnityPlayer extends UnityPlayer
		implements GLSurfaceView.Renderer {
	private TextBuffer mTextBuffer;

	public ExtendedUnityPlayer(Context context, TextBuffer buffer) {
		// The cast throws ClassCastException for a context that is not a ContextWrapper.
		super((ContextWrapper) context);
		mTextBuffer = buffer;
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		// Runs before super, so text textures are refreshed before Unity renders the frame.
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
