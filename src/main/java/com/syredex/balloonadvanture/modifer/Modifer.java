/*
 * Static helpers that attach AndEngine movement modifiers to the game's moving objects. Each reads
 * the sprite's current position when called and registers one modifier or sequence, which then
 * runs on the sprite's updates. Nothing is cleared first, so repeated calls stack on the sprite.
 */
package com.syredex.balloonadvanture.modifer;

import com.syredex.balloonadvanture.GameActivity;

import java.util.Random;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;

public class Modifer {
	
	public static void createBirdModifer(float duration , AnimatedSprite pSprite) {
					// nextInt(2) returns only 0 or 1, so each of the two zig-zag paths has equal
					// odds and the default branch is never reached.
					int position = new Random().nextInt(2);
					// Goes left to right while dropping from just above the top (y = minus the
					// sprite height) to y = 400, then right to left down to CAMERA_HEIGHT; each
					// leg takes duration, so the whole path takes twice that.
					SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(
							new MoveModifier(duration , 0 , GameActivity.CAMERA_WIDTH - pSprite.getWidth() , - pSprite.getHeight() , 400) , 
							new MoveModifier(duration , GameActivity.CAMERA_WIDTH - pSprite.getWidth() , 0 , 400 , GameActivity.CAMERA_HEIGHT)
							);
					SequenceEntityModifier sequenceEntityModifier2 = new SequenceEntityModifier(
							new MoveModifier(duration , GameActivity.CAMERA_WIDTH - pSprite.getWidth() , 0 ,  - pSprite.getHeight() , 400) , 
							new MoveModifier(duration , 0 , GameActivity.CAMERA_WIDTH - pSprite.getWidth() , 400 , GameActivity.CAMERA_HEIGHT)
							);
					switch (position) {
					case 0:
						pSprite.registerEntityModifier(sequenceEntityModifier);
						break;
			
					case 1:
						pSprite.registerEntityModifier(sequenceEntityModifier2);
						break;
			
					default:
						break;
					}
	}

	public static void createVerticalTBModifer(float pDuration , AnimatedSprite pSprite) {
		MoveYModifier tbModifier;
		
		tbModifier = new MoveYModifier(pDuration , pSprite.getY() , GameActivity.CAMERA_HEIGHT);
		
		pSprite.registerEntityModifier(tbModifier);
		
	}
	
	public static void createLightTBModifer(float pDuration , AnimatedSprite pSpriteStart , AnimatedSprite pSpriteEnd) {
		MoveYModifier tbModifier;
		
		// The end point is CAMERA_HEIGHT plus the second sprite's height, so the first sprite
		// travels that extra distance past the bottom edge.
		tbModifier = new MoveYModifier(pDuration , pSpriteStart.getY() , GameActivity.CAMERA_HEIGHT + pSpriteEnd.getHeight());
		
		pSpriteStart.registerEntityModifier(tbModifier);
		
	}
	
	public static void createYModifer(float pDuration , AnimatedSprite pSprite) {
        MoveYModifier moveYModifier;
        moveYModifier = new MoveYModifier(pDuration, pSprite.getY(), pSprite.getY() + 100);
        pSprite.registerEntityModifier(moveYModifier);
	}
	
	public static void createPlaneFarModifer(float pDuration , Sprite pSprite , int positionX) {
		MoveXModifier moveXModifier;
		moveXModifier = new MoveXModifier(pDuration, pSprite.getX(), positionX);
		pSprite.registerEntityModifier(moveXModifier);
	}
	
	public static void createPlaneModifer(float pDuration , Sprite pSprite , int positionX) {
		SequenceEntityModifier modifier; 
		// The first leg moves from x to the same x, which holds the sprite still for twice
		// pDuration; for example, with pDuration 1 it waits 2 s, then slides to positionX in 1 s.
		modifier = new SequenceEntityModifier(new MoveXModifier(pDuration*2, pSprite.getX(), pSprite.getX()) , new MoveXModifier( pDuration,  pSprite.getX(), positionX));
		pSprite.registerEntityModifier(modifier);
		
	}
}
