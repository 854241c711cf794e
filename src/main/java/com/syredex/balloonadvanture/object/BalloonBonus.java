/*
 * A bonus balloon sprite that modifer sends across the screen over 4 s, from the right edge until
 * it is fully past the left, while y moves 50 further from a third of its height above the top.
 */
package com.syredex.balloonadvanture.object;

import com.syredex.balloonadvanture.GameActivity;
import com.syredex.balloonadvanture.manager.ResourcesManager;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;

public class BalloonBonus {
	public Sprite balloon;

	public BalloonBonus() {
		balloon = new Sprite(0,0, ResourcesManager.getInstance().balloon_bonus_region, ResourcesManager.getInstance().vbom);
	}
	
	public void modifer() {
		float pFromX = GameActivity.CAMERA_WIDTH;
		float pToX = - balloon.getWidth();
		float pFromY = -balloon.getHeight()/3;
		float pToY = -balloon.getHeight()/3 - 50;
		MoveModifier modifier;
		// Clearing first means a repeated call restarts the pass instead of stacking a second
		// move.
		balloon.clearEntityModifiers();
		modifier = new MoveModifier(4 , pFromX , pToX , pFromY , pToY);
		balloon.registerEntityModifier(modifier);
	}
	
	public void clean() {
		balloon.clearEntityModifiers();
		balloon.clearUpdateHandlers();
	}
}
