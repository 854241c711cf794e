package com.syredex.balloonadvanture.scene;

import com.syredex.balloonadvanture.base.BaseScene;
import com.syredex.balloonadvanture.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;

/**
 * Shows the loading image while the next scene's resources load.
 */
public class LoadingScene extends BaseScene
{
	// No initializer: createScene runs from BaseScene's constructor, before field initializers.
	private Sprite loading;

	@Override
	public void createScene()
	{
		loading = new Sprite(0, 0, resourcesManager.loading_region, vbom);
		attachChild(loading);
	}

	@Override
	public void onBackKeyPressed()
	{
		return;
	}

	@Override
	public SceneManager.SceneType getSceneType()
	{
		return SceneManager.SceneType.SCENE_LOADING;
	}

	@Override
	public void disposeScene()
	{
		loading.detachSelf();
		loading.dispose();
		this.detachSelf();
		this.dispose();
	}
}
