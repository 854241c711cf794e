// Stand-in for AndEngine (stubs/): stands for the item it wraps (same id and size, the item drawn
// at its origin) and scales while it is pressed.
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.shape.RectangularShape;

public class ScaleMenuItemDecorator extends RectangularShape implements IMenuItem {
	private final IMenuItem mMenuItem;
	private final float mSelectedScale;
	private final float mUnselectedScale;

	public ScaleMenuItemDecorator(final IMenuItem pMenuItem, final float pSelectedScale, final float pUnselectedScale) {
		super(pMenuItem.getX(), pMenuItem.getY(), pMenuItem.getWidth(), pMenuItem.getHeight(), null);
		this.mMenuItem = pMenuItem;
		this.mSelectedScale = pSelectedScale;
		this.mUnselectedScale = pUnselectedScale;
		((Entity) pMenuItem).detachSelf();
		pMenuItem.setPosition(0, 0);
		this.attachChild(pMenuItem);
		this.setScale(pUnselectedScale);
	}

	@Override
	public int getID() {
		return this.mMenuItem.getID();
	}

	@Override
	public void onSelected() {
		this.setScale(this.mSelectedScale);
		this.mMenuItem.onSelected();
	}

	@Override
	public void onUnselected() {
		this.setScale(this.mUnselectedScale);
		this.mMenuItem.onUnselected();
	}
}
