/*
 * Wraps the coin-collision animation sprite, made at the origin and played at 100 ms per frame;
 * clean removes its modifiers and update handlers.
 */
package com.syredex.balloonadvanture.object;

import com.syredex.balloonadvanture.manager.ResourcesManager;

import org.andengine.entity.sprite.AnimatedSprite;

public class CollideCoin {
	public AnimatedSprite animation;

	
	public CollideCoin() {
		animation = new AnimatedSprite(0 , 0 , ResourcesManager.getInstance().coinanimation_region , ResourcesManager.getInstance().vbom);
		animation.animate(100);
	}
	
	public void clean() {
		animation.clearEntityModifiers();
		animation.clearUpdateHandlers();
	}
}
