// Stand-in for AndEngine's Box2D extension (stubs/): a physics world as an update handler. The game
// creates no bodies, so it holds its settings and has nothing to step.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	private final Vector2 mGravity;
	private final boolean mAllowSleep;

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
		this.mGravity = pGravity;
		this.mAllowSleep = pAllowSleep;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
	}

	@Override
	public void reset() {
	}
}
