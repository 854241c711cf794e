// Stand-in for AndEngine (stubs/): an activity whose layout holds the render surface. On create it
// makes the engine from the subclass's options, shows the layout, hands the surface's touches and
// size to the engine, then runs onCreateResources, onCreateScene (its scene becomes the engine's)
// and onPopulateScene, each when the one before has called back, and starts the engine.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class LayoutGameActivity extends Activity implements IGameInterface {
	protected Engine mEngine;

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = this.onCreateEngine(this.onCreateEngineOptions());
		this.setContentView(this.getLayoutID());
		final View surface = this.findViewById(this.getRenderSurfaceViewID());
		surface.setOnTouchListener(this.mEngine);
		surface.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(final View pView, final int pLeft, final int pTop, final int pRight, final int pBottom, final int pOldLeft, final int pOldTop, final int pOldRight, final int pOldBottom) {
				LayoutGameActivity.this.mEngine.getCamera().setSurfaceSize(pView.getWidth(), pView.getHeight());
			}
		});
		// Resources, scene and population run here in onCreate, unlike AndEngine, which starts
		// them once the render surface exists and logs a failure rather than rethrowing it.
		try {
			this.onCreateResources(new OnCreateResourcesCallback() {
				@Override
				public void onCreateResourcesFinished() {
					LayoutGameActivity.this.onCreateResourcesFinished();
				}
			});
		} catch (final IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private void onCreateResourcesFinished() {
		try {
			this.onCreateScene(new OnCreateSceneCallback() {
				@Override
				public void onCreateSceneFinished(final Scene pScene) {
					LayoutGameActivity.this.onCreateSceneFinished(pScene);
				}
			});
		} catch (final IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private void onCreateSceneFinished(final Scene pScene) {
		this.mEngine.setScene(pScene);
		try {
			this.onPopulateScene(pScene, new OnPopulateSceneCallback() {
				@Override
				public void onPopulateSceneFinished() {
					// AndEngine starts the engine through its resume step after the game is
					// created; here it starts directly.
					LayoutGameActivity.this.mEngine.start();
				}
			});
		} catch (final IOException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	public Engine getEngine() {
		return this.mEngine;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mEngine.getVertexBufferObjectManager();
	}

	public TextureManager getTextureManager() {
		return this.mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return this.mEngine.getFontManager();
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mEngine.runOnUpdateThread(pRunnable);
	}
}
