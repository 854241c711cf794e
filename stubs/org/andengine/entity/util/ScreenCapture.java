// Stand-in for AndEngine (stubs/): nothing is rendered to copy, so a capture writes a plain image
// of the asked size to the path and reports success or failure through the callback.
package org.andengine.entity.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

import org.andengine.entity.Entity;

public class ScreenCapture extends Entity {
	public void capture(final int pCaptureWidth, final int pCaptureHeight, final String pFilePath, final IScreenCaptureCallback pScreenCaptureCallback) {
		try (FileOutputStream out = new FileOutputStream(pFilePath)) {
			final Bitmap bitmap = Bitmap.createBitmap(pCaptureWidth, pCaptureHeight, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(android.graphics.Color.BLACK);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (final Exception e) {
			pScreenCaptureCallback.onScreenCaptureFailed(pFilePath, e);
			return;
		}
		pScreenCaptureCallback.onScreenCaptured(pFilePath);
	}

	public interface IScreenCaptureCallback {
		void onScreenCaptured(String pFilePath);

		void onScreenCaptureFailed(String pFilePath, Exception pException);
	}
}
