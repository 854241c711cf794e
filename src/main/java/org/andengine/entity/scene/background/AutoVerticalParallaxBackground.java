/*
 * Vertical parallax background that scrolls by itself: each frame onUpdate adds
 * mParallaxChangePerSecond times the elapsed seconds to the inherited parallax value, unless
 * setPaused(true) has stopped it.
 */
package org.andengine.entity.scene.background;

public class AutoVerticalParallaxBackground extends VerticalParallaxBackground {
	private final float mParallaxChangePerSecond;

	private boolean paused;

	public AutoVerticalParallaxBackground(float pRed, float pGreen, float pBlue, float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);

		this.mParallaxChangePerSecond = pParallaxChangePerSecond;

		this.paused = false;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (!this.paused) {
			super.onUpdate(pSecondsElapsed);
			this.mParallaxValue += this.mParallaxChangePerSecond * pSecondsElapsed;
		}
	}
}
