/*
 * A menu scene with its background turned off, so whatever is drawn beneath it stays visible,
 * holding one large cloud sprite. The cloud starts just above the top edge (y = minus its height)
 * and turns on GL dithering before each draw. show slides it down to CAMERA_HEIGHT over 15 s, and
 * disposeMenu detaches the scene and disposes it.
 */
package com.syredex.balloonadvanture.object;

import com.syredex.balloonadvanture.GameActivity;
import com.syredex.balloonadvanture.manager.ResourcesManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class CloudBig extends MenuScene{
	private ResourcesManager resourceManager;
	private Sprite cloud;
	
	public CloudBig() {
		super(ResourcesManager.getInstance().camera);
		setBackgroundEnabled(false);
		resourceManager = ResourcesManager.getInstance();
		cloud = new Sprite(0, -resourceManager.cloud_big_region.getHeight(), resourceManager.cloud_big_region, resourceManager.vbom)
				{
					protected void preDraw(GLState pGLState, Camera pCamera) {
						super.preDraw(pGLState, pCamera);
						pGLState.enableDither();
					}
				};
		attachChild(cloud);
	}
	
	public void show() {
		cloud.registerEntityModifier(new MoveYModifier(15,-cloud.getHeight(), GameActivity.CAMERA_HEIGHT));
	}
	
	public void disposeMenu() {
		this.detachSelf();
		this.dispose();
	}
}
