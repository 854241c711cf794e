/*
 * Wraps a missile sprite that loops its frames, each shown for 100 ms. clean stops its modifiers
 * and update handlers.
 */
package com.syredex.balloonadvanture.object;

import com.syredex.balloonadvanture.manager.ResourcesManager;

import org.andengine.entity.sprite.AnimatedSprite;

public class Missile {
	public AnimatedSprite missile;
	
	public Missile(){
		
		missile = new AnimatedSprite(0, 0, ResourcesManager.getInstance().missile_region, ResourcesManager.getInstance().vbom);
		missile.animate(100);
	}
	public void clean(){
		missile.clearEntityModifiers();
		missile.clearUpdateHandlers();
	}
}
