package com.syredex.balloonadvanture.scene;

import com.syredex.balloonadvanture.base.BaseScene;
import com.syredex.balloonadvanture.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;

/**
 * Shows the intro image while the menu waits to be created.
 */
public class SplashScene extends BaseScene
{
	// No initializer: createScene runs from BaseScene's constructor, before field initializers.
	private Sprite splash;

	@Override
	public void createScene()
	{
		splash = new Sprite(0, 0, resourcesManager.splash_region, vbom);
		attachChild(splash);
	}

	@Override
	public void onBackKeyPressed()
	{
		return;
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene()
	{
		splash.detachSelf();
		splash.dispose();
		this.detachSelf();
		this.dispose();
	}
}
