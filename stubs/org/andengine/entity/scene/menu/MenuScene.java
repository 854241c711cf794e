// Stand-in for AndEngine (stubs/): a scene of menu items. Pressing an item selects it; releasing
// the touch on an item calls the IOnMenuItemClickListener with that item.
package org.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

public class MenuScene extends Scene {
	private final Camera mCamera;
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(final Camera pCamera) {
		this.mCamera = pCamera;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		this.mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		this.mMenuItems.add(pMenuItem);
		this.attachChild(pMenuItem);
		this.registerTouchArea(pMenuItem);
	}

	public void clearMenuItems() {
		for (final IMenuItem menuItem : this.mMenuItems) {
			menuItem.detachSelf();
			this.unregisterTouchArea(menuItem);
		}
		this.mMenuItems.clear();
	}

	@Override
	protected boolean onAreaTouched(final ITouchArea pTouchArea, final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (!this.mMenuItems.contains(pTouchArea)) {
			return super.onAreaTouched(pTouchArea, pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		}
		final IMenuItem menuItem = (IMenuItem) pTouchArea;
		// No selected item is tracked here, so an item pressed and then left by a moving touch
		// stays selected, unlike AndEngine, which unselects it.
		if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP) {
			menuItem.onSelected();
			return true;
		}
		menuItem.onUnselected();
		return this.mOnMenuItemClickListener != null && this.mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, pTouchAreaLocalX, pTouchAreaLocalY);
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
