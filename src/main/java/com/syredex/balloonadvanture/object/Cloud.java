/*
 * Pairs a cloud sprite with a lightning sprite, both made at the origin and animated at 100 ms per
 * frame; clean clears the modifiers and update handlers of both, so neither keeps moving.
 */
package com.syredex.balloonadvanture.object;

import com.syredex.balloonadvanture.manager.ResourcesManager;

import org.andengine.entity.sprite.AnimatedSprite;

public class Cloud {
	public AnimatedSprite cloud;
	public AnimatedSprite lighting;
	
	public Cloud() {
		cloud = new AnimatedSprite(0 , 0, ResourcesManager.getInstance().cloud_region, ResourcesManager.getInstance().vbom);
		cloud.animate(100);
		
		lighting = new AnimatedSprite(0 , 0 , ResourcesManager.getInstance().lighting_region , ResourcesManager.getInstance().vbom);
		lighting.animate(100);
	}
	
	public void clean() {
		cloud.clearEntityModifiers();
		cloud.clearUpdateHandlers();
		lighting.clearEntityModifiers();
		lighting.clearUpdateHandlers();
	}
	
}
