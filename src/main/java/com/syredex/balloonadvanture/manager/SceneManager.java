/*
 * Switches the engine between the splash, menu, loading and game scenes through one shared
 * instance. setScene updates the engine, the current scene and its type together. The create and
 * load methods load resources, build a scene, switch to it, then release what the previous scene
 * used. The game and menu loads first show a loading scene and finish the heavy work in a one-shot
 * 0.1 s timer. createSplashScene must run before createMenuScene, which disposes the splash.
 */
package com.syredex.balloonadvanture.manager;

import com.syredex.balloonadvanture.base.BaseScene;
import com.syredex.balloonadvanture.scene.GameScene;
import com.syredex.balloonadvanture.scene.LoadingScene;
import com.syredex.balloonadvanture.scene.MainScene;
import com.syredex.balloonadvanture.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface;

public class SceneManager
{
	//---------------------------------------------
	// SCENES
	//---------------------------------------------
	
	public BaseScene splashScene;
	public BaseScene menuScene;
	/**
	 * Static, unlike the other scene fields; loadMenuScene disposes whatever it holds, so it must
	 * have been built by loadGameScene first.
	 */
	public static BaseScene gameScene;
	public BaseScene loadingScene;
	public BaseScene highScoreScene;
	public BaseScene shopScene;
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------
	private static final SceneManager INSTANCE = new SceneManager();
	private SceneType currentSceneType = SceneType.SCENE_SPLASH;
	private BaseScene currentScene;
	/**
	 * Read once, when INSTANCE is built during class initialisation, so ResourcesManager must
	 * already hold its engine before SceneManager is first used.
	 */
	private Engine engine = ResourcesManager.getInstance().engine;
	public enum SceneType
	{
		SCENE_SPLASH,
		SCENE_MENU,
		SCENE_GAME,
		SCENE_LOADING,
		SCENE_HIGHSCORE,
		SCENE_SHOP
	}
	//---------------------------------------------
	// CLASS LOGIC
	//---------------------------------------------
	
	//-----------
	//SETTER SCENE
	//-----------
	public void setScene(BaseScene scene)
	{
		// The scene must not be null, because its type is read right after; the scene and type are
		// updated together so the getters match what the engine shows.
		engine.setScene(scene);
		currentScene = scene;
		currentSceneType = scene.getSceneType();
	}
	
	public void setScene(SceneType sceneType)
	{
		// Maps the type to its stored field; a scene that has not been created yet passes null
		// into setScene.
		switch (sceneType)
		{
		case SCENE_SPLASH:
			setScene(splashScene);
			break;
		case SCENE_MENU:
			setScene(menuScene);
			break;
		case SCENE_GAME:
			setScene(gameScene);
			break;
		case SCENE_LOADING:
			setScene(loadingScene);
			break;
		case SCENE_HIGHSCORE:
			setScene(highScoreScene);
			break;
		case SCENE_SHOP:
			setScene(shopScene);
		default:
			break;
		}
	}
	
	//------------
	// CREATE SCENE
	//------------
	
	public void createMenuScene()
	{
		ResourcesManager.getInstance().loadMenuResources();
		menuScene = new MainScene();
		getInstance().setScene(menuScene);
		
		// Runs only after the menu is on the engine, so the splash is never released while it is
		// still shown.
		disposeSplashScene();
	}
	/*** LoadingScene ***/
	public void loadGameScene(final Engine mEngine)
	{
		ResourcesManager.getInstance().loadingScreen();
		loadingScene = new LoadingScene();
		
		setScene(loadingScene);
		ResourcesManager.getInstance().unloadMenuTextures();
		// The 0.1 s timer puts the loading scene in place before the blocking resource load runs,
		// and it unregisters itself so it fires only once.
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback()
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				mEngine.unregisterUpdateHandler(pTimerHandler);
				ResourcesManager.getInstance().loadGameResources();
				gameScene = new GameScene();
				setScene(gameScene);
				ResourcesManager.getInstance().unloadingScreen();
				loadingScene = null;
			}
		}));
	}
	
	public void loadMenuScene(final Engine mEngine)
	{
		ResourcesManager.getInstance().loadingScreen();
		loadingScene = new LoadingScene();
		
		setScene(loadingScene);
		gameScene.disposeScene();
		ResourcesManager.getInstance().unloadGameTextures();
		mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback()
		{
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				mEngine.unregisterUpdateHandler(pTimerHandler);
				ResourcesManager.getInstance().loadMenuTextures();
				menuScene = new MainScene();
				setScene(menuScene);
				ResourcesManager.getInstance().unloadingScreen();
				loadingScene = null;
			}
		}));
	}
	/*** LoadingScene ***/
	
	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
	{
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		// Only currentScene is set here, since the type already starts as SCENE_SPLASH; the engine
		// receives the scene through the callback, not through setScene.
		currentScene = splashScene;
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}
	
	private void disposeSplashScene()
	{
		ResourcesManager.getInstance().unloadSplashScreen();
		splashScene.disposeScene();
		splashScene = null;
	}
	
	//-----------
	// GETTER
	//-----------
	public static SceneManager getInstance()
	{
		return INSTANCE;
	}
	
	public SceneType getCurrentSceneType()
	{
		return currentSceneType;
	}
	
	public BaseScene getCurrentScene()
	{
		return currentScene;
	}
}
