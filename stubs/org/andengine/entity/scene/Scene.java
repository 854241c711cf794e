// Stand-in for AndEngine (stubs/): a scene with a background, touch areas, a touch listener and
// one child scene. A modal-update child stops the parent's own updates; a modal-touch child keeps
// every touch it is given.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class Scene extends Entity {
	private Background mBackground = new Background(0, 0, 0);
	private boolean mBackgroundEnabled = true;
	private Scene mChildScene;
	private boolean mChildSceneModalDraw;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private IOnSceneTouchListener mOnSceneTouchListener;

	public void setBackground(final Background pBackground) {
		this.mBackground = pBackground;
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
		this.mBackgroundEnabled = pEnabled;
	}

	// ---------------------------------------------
	// Child scene
	// ---------------------------------------------

	public void setChildScene(final Scene pChildScene) {
		this.setChildScene(pChildScene, false, false, false);
	}

	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		// The child is not told its parent scene here, unlike AndEngine, where setChildScene also
		// sets the child's parent scene to this one.
		this.mChildScene = pChildScene;
		this.mChildSceneModalDraw = pModalDraw;
		this.mChildSceneModalUpdate = pModalUpdate;
		this.mChildSceneModalTouch = pModalTouch;
	}

	public Scene getChildScene() {
		return this.mChildScene;
	}

	public boolean hasChildScene() {
		return this.mChildScene != null;
	}

	public void clearChildScene() {
		this.mChildScene = null;
	}

	// ---------------------------------------------
	// Touch
	// ---------------------------------------------

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		return this.mTouchAreas.remove(pTouchArea);
	}

	public void clearTouchAreas() {
		this.mTouchAreas.clear();
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	/**
	 * The child scene first, then the touch areas, front (last registered) first, then the
	 * listener. Returns whether the touch was taken.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final Scene childScene = this.mChildScene;
		if (childScene != null && (childScene.onSceneTouchEvent(pSceneTouchEvent) || this.mChildSceneModalTouch)) {
			return true;
		}
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		final ITouchArea[] touchAreas = this.mTouchAreas.toArray(new ITouchArea[0]);
		for (int i = touchAreas.length - 1; i >= 0; i--) {
			final ITouchArea touchArea = touchAreas[i];
			if (this.mTouchAreas.contains(touchArea) && touchArea.contains(x, y) && this.onAreaTouched(touchArea, pSceneTouchEvent)) {
				return true;
			}
		}
		return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	protected boolean onAreaTouched(final ITouchArea pTouchArea, final TouchEvent pSceneTouchEvent) {
		float localX = pSceneTouchEvent.getX();
		float localY = pSceneTouchEvent.getY();
		if (pTouchArea instanceof Entity) {
			final Entity entity = (Entity) pTouchArea;
			final float[] topLeft = entity.convertLocalToSceneCoordinates(0, 0);
			// Local coordinates here come only from the area's scene-space origin and an x-axis
			// scale, so rotation and unequal x and y scale are ignored, unlike AndEngine, which
			// converts through the area's full scene-to-local transform.
			final float scale = entity.convertLocalToSceneCoordinates(1, 0)[0] - topLeft[0];
			localX = (localX - topLeft[0]) / scale;
			localY = (localY - topLeft[1]) / scale;
		}
		return this.onAreaTouched(pTouchArea, pSceneTouchEvent, localX, localY);
	}

	/**
	 * Hands the touch to the area, in the area's own coordinates.
	 */
	protected boolean onAreaTouched(final ITouchArea pTouchArea, final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return pTouchArea.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}

	// ---------------------------------------------
	// Update and draw
	// ---------------------------------------------

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		final Scene childScene = this.mChildScene;
		if (childScene == null || !this.mChildSceneModalUpdate) {
			this.mBackground.onUpdate(pSecondsElapsed);
			super.onUpdate(pSecondsElapsed);
		}
		if (childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void onDraw(final GLState pGLState, final Camera pCamera) {
		final Scene childScene = this.mChildScene;
		if (childScene == null || !this.mChildSceneModalDraw) {
			if (this.mBackgroundEnabled) {
				this.mBackground.onDraw(pGLState, pCamera);
			}
			super.onDraw(pGLState, pCamera);
		}
		if (childScene != null) {
			childScene.onDraw(pGLState, pCamera);
		}
	}
}
