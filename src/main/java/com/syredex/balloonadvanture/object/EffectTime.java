/*
 * Wraps the score-effect animation sprite, made at the origin and played at 100 ms per frame;
 * clean removes its modifiers and update handlers.
 */
package com.syredex.balloonadvanture.object;

import com.syredex.balloonadvanture.manager.ResourcesManager;

import org.andengine.entity.sprite.AnimatedSprite;

public class EffectTime {
	public AnimatedSprite animation;
	
	public EffectTime() {
		animation = new AnimatedSprite(0 , 0 , ResourcesManager.getInstance().score_effect_region , ResourcesManager.getInstance().vbom);
		animation.animate(100);
	}

	public void clean() {
		animation.clearEntityModifiers();
		animation.clearUpdateHandlers();
	}
}
