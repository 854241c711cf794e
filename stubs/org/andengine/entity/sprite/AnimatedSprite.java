// Stand-in for AndEngine (stubs/): a sprite showing one tile of a tiled region. animate steps the
// tile every given number of milliseconds of game time, looping over all tiles.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private int mCurrentTileIndex;
	private boolean mAnimationRunning;
	private float mFrameSeconds;
	private float mAnimationSecondsElapsed;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		this.mTileCount = pTiledTextureRegion.getTileCount();
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.mCurrentTileIndex = pTileIndex;
	}

	public void animate(final long pFrameDurationEach) {
		this.mFrameSeconds = pFrameDurationEach / 1000f;
		this.mAnimationSecondsElapsed = 0;
		this.mCurrentTileIndex = 0;
		this.mAnimationRunning = true;
	}

	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mAnimationRunning) {
			this.mAnimationSecondsElapsed += pSecondsElapsed;
			this.mCurrentTileIndex = (int) (this.mAnimationSecondsElapsed / this.mFrameSeconds) % this.mTileCount;
		}
		super.onUpdate(pSecondsElapsed);
	}
}
