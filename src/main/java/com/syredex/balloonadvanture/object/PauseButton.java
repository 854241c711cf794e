/*
 * HUD sprite that calls pauseButtonAction on the current scene when a touch on it is released, so
 * that scene must then be a GameScene. Every touch on its area is consumed, press and move
 * included.
 */
package com.syredex.balloonadvanture.object;

import com.syredex.balloonadvanture.manager.ResourcesManager;
import com.syredex.balloonadvanture.manager.SceneManager;
import com.syredex.balloonadvanture.scene.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * HUD button that pauses the current GameScene when a touch on it is released.
 */
public class PauseButton extends Sprite {

	public PauseButton() {
		super(0, 0, ResourcesManager.getInstance().pauseBtn_Region, ResourcesManager.getInstance().vbom);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			((GameScene) SceneManager.getInstance().getCurrentScene()).pauseButtonAction();
		}
		return true;
	}
}
