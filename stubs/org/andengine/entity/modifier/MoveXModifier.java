// Stand-in for AndEngine (stubs/): moves an entity along x over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveXModifier extends EntityModifier {
	private final float mFromX;
	private final float mToX;

	public MoveXModifier(final float pDuration, final float pFromX, final float pToX) {
		super(pDuration);
		this.mFromX = pFromX;
		this.mToX = pToX;
	}

	@Override
	protected void onSetValues(final IEntity pItem, final float pPercentageDone) {
		pItem.setPosition(this.mFromX + (this.mToX - this.mFromX) * pPercentageDone, pItem.getY());
	}
}
