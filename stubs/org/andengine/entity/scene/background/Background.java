// Stand-in for AndEngine (stubs/): a scene's background colour; updated and drawn with its scene.
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

public class Background {
	private final Color mColor;

	public Background(final float pRed, final float pGreen, final float pBlue) {
		this.mColor = new Color(pRed, pGreen, pBlue);
	}

	public void onUpdate(final float pSecondsElapsed) {
	}

	public void onDraw(final GLState pGLState, final Camera pCamera) {
	}
}
