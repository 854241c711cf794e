/*
 * Player balloon built from four animated sprites that share x = 240. The balloon and shield have
 * their bottom edge at y = 640, and the tail and fire tail start at 640. moveable is cleared while
 * restart's 2 s respawn move runs and is set again when the move ends. getSharedInstance builds a
 * new Balloon on every call and stores it in the static instance.
 */
package com.syredex.balloonadvanture.object;

import com.syredex.balloonadvanture.GameActivity;
import com.syredex.balloonadvanture.manager.ResourcesManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class Balloon {
	public AnimatedSprite balloonTail;
	public AnimatedSprite balloon;
	public AnimatedSprite balloonTailFire;
	public AnimatedSprite shield;
	public boolean moveable;
	public boolean isShield;
	public static Balloon instance = null;
	
	public int typeBalloon;
	
	public Balloon(int pbal) {
		ITiledTextureRegion balloon_region = null;
		// pbal picks the skin and must be 0 to 9; any other value leaves balloon_region null, so
		// creating the sprite below throws NullPointerException.
		switch (pbal) {
		case 0:
			balloon_region = ResourcesManager.getInstance().player_region;
			break;
		case 1:
			balloon_region = ResourcesManager.getInstance().player01_region;
	        break;
		case 2:
			balloon_region = ResourcesManager.getInstance().player02_region;
	        break;
		case 3:
			balloon_region = ResourcesManager.getInstance().player03_region;
	        break;
		case 4:
			balloon_region = ResourcesManager.getInstance().player04_region;
	        break;
		case 5:
			balloon_region = ResourcesManager.getInstance().player05_region;
	        break;
		case 6:
			balloon_region = ResourcesManager.getInstance().player06_region;
	        break;
		case 7:
			balloon_region = ResourcesManager.getInstance().player07_region;
	        break;
		case 8:
			balloon_region = ResourcesManager.getInstance().player08_region;
	        break;
		case 9:
			balloon_region = ResourcesManager.getInstance().player09_region;
	        break;

		default:
			break;
		}
		
		// y = 640 minus the region height puts the balloon's bottom edge at 640, directly above
		// the tail placed at 640.
		balloon = new AnimatedSprite(240 , 640 - balloon_region.getHeight() , balloon_region , ResourcesManager.getInstance().vbom);
		balloonTail = new AnimatedSprite(240 , 640 , ResourcesManager.getInstance().player_effect_region , ResourcesManager.getInstance().vbom);
		
		shield = new AnimatedSprite(240, 640 - balloon_region.getHeight() ,  ResourcesManager.getInstance().sheild_region , ResourcesManager.getInstance().vbom);
		balloonTailFire = new AnimatedSprite(240 , 640 , ResourcesManager.getInstance().balloon_effect_fire_region , ResourcesManager.getInstance().vbom);
		
		balloon.animate(100);
		balloonTail.animate(100);
		shield.animate(100);
		balloonTailFire.animate(100);
		
		moveable = true;
		isShield = false;
		
		this.typeBalloon = pbal;
	}
	
	public int getType() {
		return this.typeBalloon;
	}
	
	public static Balloon getSharedInstance(int pbal) {
		instance = new Balloon(pbal);
		return instance;
	}
	
	public void restart() {
		moveable = false;
		MoveModifier mod;
		MoveModifier modTail;
		
		// Both x values are the same, so only y changes, from CAMERA_HEIGHT to 400 over 2 s; that
		// x is computed from the balloon's height.
		mod =  new MoveModifier(2, 240 - balloon.getHeight()/2, 240 - balloon.getHeight()/2, GameActivity.CAMERA_HEIGHT , 400)
	    {
	          // When the move ends, movement is allowed again and the position is set to the point
	          // the modifier reached.
	          protected void onModifierFinished(IEntity pItem)
	          {
	                super.onModifierFinished(pItem);
	                moveable = true;
	                balloon.setPosition(240 - balloon.getHeight()/2, 400);
	          }
	    };
	    // The tail runs the same 2 s move offset by the balloon's height, so it stays that far
	    // below; the shield and fire tail are not moved here.
	    modTail = new MoveModifier(2, 240 - balloon.getHeight()/2, 240 - balloon.getHeight()/2, GameActivity.CAMERA_HEIGHT + balloon.getHeight() , 400 + balloon.getHeight());
	    balloon.registerEntityModifier(mod);
	    balloonTail.registerEntityModifier(modTail);
	}
}
