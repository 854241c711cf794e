package org.andengine.entity.scene.background;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.util.GLState;

/**
 * Background of layers that scroll vertically. Each layer is drawn repeated down the camera
 * height, shifted by mParallaxValue times its factor and wrapped at its own height.
 */
public class VerticalParallaxBackground extends Background {
	private final ArrayList<VerticalParallaxEntity> mParallaxEntities = new ArrayList<VerticalParallaxEntity>();
	protected float mParallaxValue;

	public VerticalParallaxBackground(float pRed, float pGreen, float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	@Override
	public void onDraw(GLState pGLState, Camera pCamera) {
		super.onDraw(pGLState, pCamera);
		for (VerticalParallaxEntity parallaxEntity : this.mParallaxEntities) {
			parallaxEntity.onDraw(pGLState, pCamera, this.mParallaxValue);
		}
	}

	public void attachVerticalParallaxEntity(VerticalParallaxEntity pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
	}

	public static class VerticalParallaxEntity {
		final float mParallaxFactor;
		final RectangularShape mShape;

		public VerticalParallaxEntity(float pParallaxFactor, RectangularShape pShape) {
			this.mParallaxFactor = pParallaxFactor;
			this.mShape = pShape;
		}

		public void onDraw(GLState pGLState, Camera pCamera, float pParallaxValue) {
			pGLState.pushModelViewGLMatrix();
			float shapeHeight = this.mShape.getHeight();
			// The offset lies in (-height, 0], so the first copy starts at or above the top edge.
			float baseOffset = (pParallaxValue * this.mParallaxFactor) % shapeHeight;
			if (baseOffset > 0) {
				baseOffset -= shapeHeight;
			}
			pGLState.translateModelViewGLMatrixf(0, baseOffset, 0);
			float currentMaxY = baseOffset;
			do {
				this.mShape.onDraw(pGLState, pCamera);
				pGLState.translateModelViewGLMatrixf(0, shapeHeight, 0);
				currentMaxY += shapeHeight;
			} while (currentMaxY < pCamera.getHeight());
			pGLState.popModelViewGLMatrix();
		}
	}
}
