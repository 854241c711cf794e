// Stand-in for AndEngine (stubs/): a camera that may be held within bounds (the game sets none).
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
