// Stand-in for AndEngine (stubs/): runs its modifiers one after another, handing the time one
// leaves over to the next.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mCurrentIndex;

	public SequenceEntityModifier(final IEntityModifier... pModifiers) {
		this.mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float left = pSecondsElapsed;
		while (!this.isFinished()) {
			final IEntityModifier current = this.mModifiers[this.mCurrentIndex];
			left -= current.onUpdate(left, pItem);
			if (!current.isFinished()) {
				break;
			}
			this.mCurrentIndex++;
		}
		return pSecondsElapsed - left;
	}

	@Override
	public boolean isFinished() {
		return this.mCurrentIndex >= this.mModifiers.length;
	}

	@Override
	public void reset() {
		this.mCurrentIndex = 0;
		for (final IEntityModifier modifier : this.mModifiers) {
			modifier.reset();
		}
	}
}
