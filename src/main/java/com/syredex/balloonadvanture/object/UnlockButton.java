/*
 * Shop sprite that calls unlockButtonAction on the current MainScene when a touch on it is
 * released, passing the row index it was built with. Every touch on its area is consumed, so
 * nothing under it receives one.
 */
package com.syredex.balloonadvanture.object;

import com.syredex.balloonadvanture.manager.ResourcesManager;
import com.syredex.balloonadvanture.manager.SceneManager;
import com.syredex.balloonadvanture.scene.MainScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * Shop button that buys balloon i when a touch on it is released.
 */
public class UnlockButton extends Sprite {
	/**
	 * Row index handed on unchanged; it is fixed at construction.
	 */
	private final int position;

	public UnlockButton(int i) {
		super(0, 0, ResourcesManager.getInstance().btn_buy_region, ResourcesManager.getInstance().vbom);
		position = i;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			((MainScene) SceneManager.getInstance().getCurrentScene()).unlockButtonAction(position);
		}
		return true;
	}
}
