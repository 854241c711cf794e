// Stand-in for AndEngine (stubs/): something that changes an entity over game time.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public interface IEntityModifier {
	/**
	 * Advances by up to pSecondsElapsed and returns the seconds actually used.
	 */
	float onUpdate(float pSecondsElapsed, IEntity pItem);

	boolean isFinished();

	void reset();
}
