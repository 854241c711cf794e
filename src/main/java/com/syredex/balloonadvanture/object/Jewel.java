/*
 * Wraps one looping animated jewel sprite that shows one of four jewel graphics, picked at random
 * when the jewel is created.
 */
package com.syredex.balloonadvanture.object;

import com.syredex.balloonadvanture.manager.ResourcesManager;

import java.util.Random;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class Jewel {
	public AnimatedSprite jewel;
	
	public Jewel(){
		ITiledTextureRegion jewel_region = null;
		

		// nextInt(4) returns 0 to 3, so one of the four cases always sets the region and the
		// default branch is never reached.
		int jewelCaregory = new Random().nextInt(4);
		switch (jewelCaregory) {
		case 0:
			jewel_region = ResourcesManager.getInstance().jewel01_region;
			break;
		case 1:
			jewel_region = ResourcesManager.getInstance().jewel02_region;
			break;
		case 2:
			jewel_region = ResourcesManager.getInstance().jewel03_region;
			break;
		case 3:
			jewel_region = ResourcesManager.getInstance().jewel04_region;
			break;
		default:
			break;
		}
		
		
		jewel = new AnimatedSprite(0, 0, jewel_region, ResourcesManager.getInstance().vbom);
		// Plays the frames in a loop, each frame lasting 100 ms.
		jewel.animate(100);
	}
	/**
	 * Stops movement and per-frame logic but leaves the sprite attached.
	 */
	public void clean(){
		jewel.clearEntityModifiers();
		jewel.clearUpdateHandlers();
	}
}
