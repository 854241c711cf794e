/*
 * Wraps the coin's animated sprite, made at the origin at 100 ms per frame; clean removes its
 * modifiers and update handlers so it stops moving.
 */
package com.syredex.balloonadvanture.object;

import com.syredex.balloonadvanture.manager.ResourcesManager;

import org.andengine.entity.sprite.AnimatedSprite;

public class Coin {
	public AnimatedSprite coin;
	
	public Coin() {
		coin = new AnimatedSprite(0,0,ResourcesManager.getInstance().coin_region , ResourcesManager.getInstance().vbom);
		coin.animate(100);
	}
	
	public void clean() {
		coin.clearEntityModifiers();
		coin.clearUpdateHandlers();
	}
}
