// Stand-in for AndEngine (stubs/): moves an entity along y over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveYModifier extends EntityModifier {
	private final float mFromY;
	private final float mToY;

	public MoveYModifier(final float pDuration, final float pFromY, final float pToY) {
		super(pDuration);
		this.mFromY = pFromY;
		this.mToY = pToY;
	}

	@Override
	protected void onSetValues(final IEntity pItem, final float pPercentageDone) {
		pItem.setPosition(pItem.getX(), this.mFromY + (this.mToY - this.mFromY) * pPercentageDone);
	}
}
