// Stand-in for AndEngine's Box2D extension (stubs/): a physics world stepped a fixed number of
// times per second (there are no bodies to step).
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
	private final int mStepsPerSecond;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep) {
		super(pGravity, pAllowSleep);
		this.mStepsPerSecond = pStepsPerSecond;
	}
}
