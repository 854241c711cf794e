// Stand-in for AndEngine (stubs/): an engine that runs a fixed number of frames per second, each
// stepping the game by 1/fps seconds.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {
	private final int mFramesPerSecond;

	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions);
		this.mFramesPerSecond = pFramesPerSecond;
	}

	@Override
	protected long getFrameMilliseconds() {
		return 1000 / this.mFramesPerSecond;
	}

	@Override
	protected float getSecondsElapsed() {
		return 1f / this.mFramesPerSecond;
	}
}
