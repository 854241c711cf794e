// Stand-in for AndEngine (stubs/): a modifier that runs for a fixed duration and then reports
// onModifierFinished once.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
	private final float mDuration;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	protected EntityModifier(final float pDuration) {
		this.mDuration = pDuration;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			this.onSetValues(pItem, 0);
		}
		final float used = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += used;
		this.onSetValues(pItem, this.mDuration == 0 ? 1 : this.mSecondsElapsed / this.mDuration);
		if (this.mSecondsElapsed >= this.mDuration) {
			this.mFinished = true;
			this.onModifierFinished(pItem);
		}
		return used;
	}

	/**
	 * Puts the entity where it is at this fraction (0 to 1) of the duration.
	 */
	protected abstract void onSetValues(IEntity pItem, float pPercentageDone);

	protected void onModifierFinished(final IEntity pItem) {
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
		this.mStarted = false;
		this.mFinished = false;
	}
}
