/*
 * Wraps the bee's animated sprite, made at the origin and animated at 100 ms per frame; clean
 * removes its modifiers and update handlers so any attached movement stops.
 */
package com.syredex.balloonadvanture.object;

import com.syredex.balloonadvanture.manager.ResourcesManager;

import org.andengine.entity.sprite.AnimatedSprite;

public class Bee {
	public AnimatedSprite bee;

	
	public Bee() {
		bee = new AnimatedSprite(0 , 0 , ResourcesManager.getInstance().bee_region, ResourcesManager.getInstance().vbom);
		bee.animate(100);
	}
	
	public void clean() {
		bee.clearEntityModifiers();
		bee.clearUpdateHandlers();
	}
	
}
