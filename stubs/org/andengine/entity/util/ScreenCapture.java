// Stand-in for AndEngine (stubs/): nothing is rendered to copy, so a capture writes a plain image
// of the asked size to the path and reports success or failure through the callback. As in the
// engine, capture only asks for it; the image is taken when the entity is next drawn.
package org.andengine.entity.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.opengl.util.GLState;

public class ScreenCapture extends Entity {
	private int mCaptureWidth;
	private int mCaptureHeight;
	private String mFilePath;
	private IScreenCaptureCallback mScreenCaptureCallback;

	public void capture(final int pCaptureWidth, final int pCaptureHeight, final String pFilePath, final IScreenCaptureCallback pScreenCaptureCallback) {
		this.mCaptureWidth = pCaptureWidth;
		this.mCaptureHeight = pCaptureHeight;
		this.mFilePath = pFilePath;
		this.mScreenCaptureCallback = pScreenCaptureCallback;
	}

	@Override
	public void onDraw(final GLState pGLState, final Camera pCamera) {
		super.onDraw(pGLState, pCamera);
		final IScreenCaptureCallback callback = this.mScreenCaptureCallback;
		if (callback == null) {
			return;
		}
		this.mScreenCaptureCallback = null;
		try (FileOutputStream out = new FileOutputStream(this.mFilePath)) {
			final Bitmap bitmap = Bitmap.createBitmap(this.mCaptureWidth, this.mCaptureHeight, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(android.graphics.Color.BLACK);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (final Exception e) {
			callback.onScreenCaptureFailed(this.mFilePath, e);
			return;
		}
		callback.onScreenCaptured(this.mFilePath);
	}

	public interface IScreenCaptureCallback {
		void onScreenCaptured(String pFilePath);

		void onScreenCaptureFailed(String pFilePath, Exception pException);
	}
}
