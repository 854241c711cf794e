// Stand-in for AndEngine (stubs/): runs the game loop on the main looper. Each frame runs, in
// order, the runnables queued with runOnUpdateThread, the engine's update handlers, the scene and
// the camera's HUD, then walks them for drawing (nothing is rendered). Touches of the render
// surface reach the HUD first, then the scene, in camera coordinates.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
	private final EngineOptions mEngineOptions;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final GLState mGLState = new GLState();
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			Engine.this.onUpdate(Engine.this.getSecondsElapsed());
			Engine.this.mHandler.postDelayed(this, Engine.this.getFrameMilliseconds());
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mFrame, this.getFrameMilliseconds());
		}
	}

	protected long getFrameMilliseconds() {
		return 16;
	}

	/**
	 * Game time of the frame about to run: the time since the last frame.
	 */
	protected float getSecondsElapsed() {
		final long now = SystemClock.uptimeMillis();
		final float seconds = (now - this.mLastTick) / 1000f;
		this.mLastTick = now;
		return seconds;
	}

	public void onUpdate(final float pSecondsElapsed) {
		final Runnable[] runnables;
		synchronized (this.mUpdateThreadRunnables) {
			runnables = this.mUpdateThreadRunnables.toArray(new Runnable[0]);
			this.mUpdateThreadRunnables.clear();
		}
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		for (final IUpdateHandler handler : this.mUpdateHandlers.toArray(new IUpdateHandler[0])) {
			if (this.mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		final Camera camera = this.getCamera();
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
			// Drawing follows the update inside this same call here, whereas AndEngine's Engine
			// draws the scene and HUD from its GL thread in onDrawFrame, apart from onUpdate.
			this.mScene.onDraw(this.mGLState, camera);
		}
		final HUD hud = camera.getHUD();
		if (hud != null) {
			hud.onUpdate(pSecondsElapsed);
			hud.onDraw(this.mGLState, camera);
		}
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized (this.mUpdateThreadRunnables) {
			this.mUpdateThreadRunnables.add(pRunnable);
		}
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public Camera getCamera() {
		return this.mEngineOptions.getCamera();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public SoundManager getSoundManager() throws IllegalStateException {
		if (!this.mEngineOptions.getAudioOptions().needsSound()) {
			throw new IllegalStateException("To enable the SoundManager, check the EngineOptions!");
		}
		return this.mSoundManager;
	}

	public MusicManager getMusicManager() throws IllegalStateException {
		if (!this.mEngineOptions.getAudioOptions().needsMusic()) {
			throw new IllegalStateException("To enable the MusicManager, check the EngineOptions!");
		}
		return this.mMusicManager;
	}

	// ---------------------------------------------
	// Touch
	// ---------------------------------------------

	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final int action;
		switch (pMotionEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				action = TouchEvent.ACTION_DOWN;
				break;
			case MotionEvent.ACTION_MOVE:
				action = TouchEvent.ACTION_MOVE;
				break;
			case MotionEvent.ACTION_UP:
				action = TouchEvent.ACTION_UP;
				break;
			// ACTION_CANCEL, pointer actions and any others are dropped here and return false,
			// whereas AndEngine's TouchEvent also has an ACTION_CANCEL kind.
			default:
				return false;
		}
		final Camera camera = this.getCamera();
		this.onTouchEvent(new TouchEvent(pMotionEvent.getX() * camera.getWidth() / pView.getWidth(), pMotionEvent.getY() * camera.getHeight() / pView.getHeight(), action));
		// The surface keeps the whole gesture, whether or not the game took this part of it.
		return true;
	}

	public void onTouchEvent(final TouchEvent pTouchEvent) {
		final HUD hud = this.getCamera().getHUD();
		if ((hud == null || !hud.onSceneTouchEvent(pTouchEvent)) && this.mScene != null) {
			this.mScene.onSceneTouchEvent(pTouchEvent);
		}
	}
}
