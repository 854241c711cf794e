// Stand-in for AndEngine (stubs/): an entity with a width and a height. Two shapes collide when
// their rectangles in scene coordinates overlap; a touch hits a shape inside its rectangle.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class RectangularShape extends Entity implements ITouchArea {
	protected float mWidth;
	protected float mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	/**
	 * Left, top, right and bottom in scene coordinates.
	 */
	public float[] getSceneBounds() {
		final float[] topLeft = this.convertLocalToSceneCoordinates(0, 0);
		final float[] bottomRight = this.convertLocalToSceneCoordinates(this.getWidth(), this.getHeight());
		return new float[] { topLeft[0], topLeft[1], bottomRight[0], bottomRight[1] };
	}

	public boolean collidesWith(final RectangularShape pOtherShape) {
		final float[] a = this.getSceneBounds();
		final float[] b = pOtherShape.getSceneBounds();
		return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] bounds = this.getSceneBounds();
		return pX >= bounds[0] && pX <= bounds[2] && pY >= bounds[1] && pY <= bounds[3];
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
