package com.syredex.balloonadvanture.object;

import com.syredex.balloonadvanture.manager.ResourcesManager;
import com.syredex.balloonadvanture.manager.SceneManager;
import com.syredex.balloonadvanture.scene.MainScene;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;

/**
 * Shop button of balloon i: tile 0 when that balloon is in use, tile 1 when it is not. Releasing a
 * touch on it puts the balloon in use.
 */
public class UseButton extends AnimatedSprite {
	private final int position;

	public UseButton(int i) {
		super(0, 0, ResourcesManager.getInstance().bt_use_region, ResourcesManager.getInstance().vbom);
		position = i;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			((MainScene) SceneManager.getInstance().getCurrentScene()).userButtonAction(position);
		}
		return true;
	}
}
