/*
 * Hosts the game inside an Android layout that holds both the rendering surface and an ad banner,
 * and drives the AndEngine start-up sequence. The engine calls onCreateEngineOptions,
 * onCreateEngine, onCreateResources, onCreateScene and onPopulateScene in that order. That order
 * sets the static instance, the camera and ResourcesManager before any scene is built. A splash
 * scene is shown first and is replaced by the menu two seconds after population. Ad views are
 * created and changed through runOnUiThread, because engine callbacks and the game code that calls
 * these helpers need not run on the UI thread.
 */
package com.syredex.balloonadvanture;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.syredex.balloonadvanture.base.Constans;
import com.syredex.balloonadvanture.manager.ResourcesManager;
import com.syredex.balloonadvanture.manager.SceneManager;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.LayoutGameActivity;

public class GameActivity extends LayoutGameActivity {
	/**
	 * Assigned in onCreateEngineOptions, so getSharedInstance returns null until the engine
	 * options have been created and returns the latest activity afterwards.
	 */
	public static GameActivity instance;
	// ===========================================================
	// Constants
	// ===========================================================
	public static final short CAMERA_WIDTH = 480;
	public static final short CAMERA_HEIGHT = 800;
	/**
	 * Passed to LimitedFPSEngine, which caps engine updates at 60 per second.
	 */
	private final int FPS = 60;
	// ===========================================================
	// Fields
	// ===========================================================
	public BoundCamera camera;
	AdView adView;
	InterstitialAd interstitialAd;
	/**
	 * Set to true only from onAdLoaded on the UI thread; showInterstitialAds does nothing while it
	 * is false.
	 */
	private boolean isinterstitialAd = false;

	public static GameActivity getSharedInstance() {
		return instance;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new LimitedFPSEngine(pEngineOptions, FPS);
	}

	@Override
	public void onPopulateScene(
			final Scene pScene,
			final OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws IOException {
		// One-shot timer: it unregisters itself on its first tick, so the menu scene is created
		// once, two seconds after start. The populate callback below fires at once, so the splash
		// stays on screen while the timer runs.
		this.mEngine.registerUpdateHandler(new TimerHandler(2f,
				new ITimerCallback() {
					public void onTimePassed(final TimerHandler pTimerHandler) {
						mEngine.unregisterUpdateHandler(pTimerHandler);
						SceneManager.getInstance().createMenuScene();
					}
				}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		instance = this;
		camera = new BoundCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// true asks for full screen; RatioResolutionPolicy keeps the 480 by 800 aspect ratio on
		// any display by scaling the camera view to fit.
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		return engineOptions;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the process after the activity's own cleanup, so static singletons such as instance
		// start fresh on the next launch.
		System.exit(0);
	}

	/**
	 * On Back pressed : the back button clicked...
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The current scene is told about the back key first, then disposed. Every key, back
		// included, returns false (not consumed).
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			SceneManager.getInstance().getCurrentScene().disposeScene();
		}
		return false;

	}

	@Override
	public void onCreateResources(
			final OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws IOException {
		// Must run before onCreateScene, since every BaseScene constructor reads the engine,
		// activity, camera and vbom from ResourcesManager.
		ResourcesManager.prepareManager(mEngine, this, camera,
				getVertexBufferObjectManager());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(
			final OnCreateSceneCallback pOnCreateSceneCallback)
			throws IOException {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
		// The view comes from the layout returned by getLayoutID; loadAds needs it to be non-null.
		adView = this.findViewById(R.id.adView);
		loadAds();
		createInterstitialAd();

	}
	// ===========================================================
	// Methods
	// ===========================================================

	// =========================Admob=================================
	/**
	 * Change AdMobView in Hidden
	 */
	public void setAdMobInVisibile() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adView.setVisibility(View.INVISIBLE);
			}
		});
	}

	/**
	 * Change AdMobView in Vilible
	 */
	public void setAdMobVisibile() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adView.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Load Ads
	 */
	public void loadAds() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				adView.loadAd(new AdRequest.Builder().addTestDevice(
						Constans.TEST_DEVICE).build());
			}
		});
	}

	/**
	 * Show interstitial Ads
	 */
	public void showInterstitialAds() {
		// Before the first successful load the call is skipped rather than showing an unloaded ad.
		if (isinterstitialAd) {
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					interstitialAd.show();
				}
			});
		}
	}

	/**
	 * Create Interstitial Ads
	 */
	public void createInterstitialAd() {
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Created on the UI thread; the listener below sets isinterstitialAd when loading
				// succeeds, and a failed load leaves it false.
				interstitialAd = new InterstitialAd(GameActivity.this);
				interstitialAd.setAdUnitId(getResources().getString(
						R.string.ad_uni_interstitial));

				interstitialAd.loadAd(new AdRequest.Builder().addTestDevice(
						Constans.TEST_DEVICE).build());

				interstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdFailedToLoad(int errorCode) {
						super.onAdFailedToLoad(errorCode);
					}

					@Override
					public void onAdClosed() {
						super.onAdClosed();
					}

					@Override
					public void onAdLoaded() {
						if (interstitialAd != null
								&& interstitialAd.isLoaded()) {
							isinterstitialAd = true;
						}
						super.onAdLoaded();
					}
				});
			}
		});
	}

	@Override
	protected int getLayoutID() {
		// LayoutGameActivity inflates this layout, so it must contain both R.id.surface and
		// R.id.adView.
		return R.layout.layout_ads;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.surface;
	}
}
