/*
 * Base for every game scene: its constructor copies the engine, activity, vertex buffer manager
 * and camera from the ResourcesManager singleton into fields and then calls createScene.
 * ResourcesManager.prepareManager must therefore have run before any scene is constructed.
 */
package com.syredex.balloonadvanture.base;

import android.app.Activity;

import com.syredex.balloonadvanture.manager.ResourcesManager;
import com.syredex.balloonadvanture.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends org.andengine.entity.scene.Scene
{

	// ===========================================================
	// Fields
	// ===========================================================

	protected ResourcesManager resourcesManager;
	protected Engine engine;
	protected Activity activity;
	protected VertexBufferObjectManager vbom;
	protected BoundCamera camera;

	// ===========================================================
	// Constructors
	// ===========================================================

	public BaseScene()
	{
		resourcesManager = ResourcesManager.getInstance();
		engine = resourcesManager.engine;
		activity = ResourcesManager.activity;
		vbom = resourcesManager.vbom;
		camera = resourcesManager.camera;
		// Runs inside the superclass constructor, before subclass field initializers, so a
		// subclass's createScene must not rely on its own initialized fields.
		createScene();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public abstract void createScene();

	/**
	 * GameActivity calls this on the current scene, and then disposeScene, whenever the back key
	 * is pressed.
	 */
	public abstract void onBackKeyPressed();

	public abstract SceneManager.SceneType getSceneType();

	public abstract void disposeScene();

}
