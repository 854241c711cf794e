/*
 * Holds a near plane and a far plane sprite. Only the near one is mirrored, so it faces the
 * opposite way to PlaneRight's.
 */
package com.syredex.balloonadvanture.object;

import com.syredex.balloonadvanture.manager.ResourcesManager;

import org.andengine.entity.sprite.Sprite;

public class PlaneLeft {
	public Sprite plane, plane_far;
	
	public PlaneLeft(){
		plane = new Sprite(0, 0, ResourcesManager.getInstance().plane_region, ResourcesManager.getInstance().vbom);
		plane_far = new Sprite(0, 0, ResourcesManager.getInstance().plane_far_region, ResourcesManager.getInstance().vbom);
		
		plane.setFlippedHorizontal(true);
	}
	/**
	 * Clears modifiers and handlers only on the near sprite. The far one keeps its own.
	 */
	public void clean(){
		plane.clearEntityModifiers();
		plane.clearUpdateHandlers();
	}
	
}
