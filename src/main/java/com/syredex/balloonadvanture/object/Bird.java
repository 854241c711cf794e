/*
 * Wraps the bird's animated sprite at the origin, animated at 30 ms per frame, faster than the
 * other objects' 100 ms; clean removes its modifiers and update handlers.
 */
package com.syredex.balloonadvanture.object;

import com.syredex.balloonadvanture.manager.ResourcesManager;

import org.andengine.entity.sprite.AnimatedSprite;

public class Bird {
	public AnimatedSprite bird;

	
	public Bird() {
		bird = new AnimatedSprite(0 , 0 , ResourcesManager.getInstance().bird_region, ResourcesManager.getInstance().vbom);
		bird.animate(30);
	}
	
	public void clean() {
		bird.clearEntityModifiers();
		bird.clearUpdateHandlers();
	}
}
