/*
 * Wraps a looping animated time pickup sprite with 100 ms frames. clean stops its modifiers and
 * update handlers.
 */
package com.syredex.balloonadvanture.object;

import com.syredex.balloonadvanture.manager.ResourcesManager;

import org.andengine.entity.sprite.AnimatedSprite;

public class Time {
	public AnimatedSprite time;
	
	public Time(){
		time = new AnimatedSprite(0, 0, ResourcesManager.getInstance().time_region, ResourcesManager.getInstance().vbom);
		time.animate(100);
	}
	public void clean(){
		time.clearEntityModifiers();
		time.clearUpdateHandlers();
	}
}
