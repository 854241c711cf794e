/*
 * Builds the overlay menu scene shown over the game: a dimmed full-screen layer, a centred panel,
 * the balloon in use, and four buttons that grow slightly when pressed. The buttons are created
 * and placed once in the constructor, but none is clickable until showPauseMenu or
 * showEndMissionMenu registers a set of them. Both show methods reuse the same panel and replace
 * its score text. The end-mission set leaves out play. Clicks are routed by item ID to the current
 * GameScene's actions. Share instead saves a screenshot as a JPEG on external storage and passes
 * that file to the Android share chooser.
 */
package com.syredex.balloonadvanture.object;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.syredex.balloonadvanture.GameActivity;
import com.syredex.balloonadvanture.R;
import com.syredex.balloonadvanture.manager.BalloonsManager;
import com.syredex.balloonadvanture.manager.ResourcesManager;
import com.syredex.balloonadvanture.manager.SceneManager;
import com.syredex.balloonadvanture.scene.GameScene;

import java.io.File;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

public class GameMenu extends MenuScene{

	/**
	 * Item IDs that the click listener switches on. They are compile-time constants, so they can
	 * be used as case labels.
	 */
	public final int MENU_PLAY = 1;
	public final int MENU_RESTART = 2;
	public final int MENU_BACK = 3;
	public final int MENU_SHARE = 4;
	private final int ACTIVE_BTN_COUNT = 3;

	private SceneManager sceneManager;
	private ResourcesManager resourceManager;

	private final IMenuItem playMenuItem;
	private final IMenuItem restartMenuItem;
	private final IMenuItem backMenuItem;
	private final IMenuItem shareMenuItem;
	
	private Sprite menuRect;
	private Text scoreText;
    ScreenCapture screenCapture;

	/**
	 * Children are attached in draw order (dim layer, panel, balloon, capture entity), so each one
	 * drawn later appears on top of the earlier ones.
	 */
	public GameMenu() {
		super(ResourcesManager.getInstance().camera);
		// With the scene background turned off, the game stays visible beneath the translucent
		// black layer below, which only darkens it.
		setBackgroundEnabled(false);
		this.setOnMenuItemClickListener(new GameMenuItemListener()); 

		resourceManager = ResourcesManager.getInstance();
		sceneManager = SceneManager.getInstance();

		Rectangle rect = new Rectangle(0, 0, GameActivity.CAMERA_WIDTH, GameActivity.CAMERA_HEIGHT, resourceManager.vbom);
		rect.setColor(Color.BLACK);
		rect.setAlpha(0.4f);
		attachChild(rect);

		menuRect = new Sprite(0, 0, resourceManager.gameMenuRectRegion, resourceManager.vbom){
			@Override
			protected void preDraw(GLState pGLState,
					Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		// Takes the shared Balloon for the player's chosen balloon and places it 100 px from the
		// left and 50 px above the vertical centre.
		final Balloon balloon = Balloon.getSharedInstance(new BalloonsManager(ResourcesManager.activity).getBalloonUse());
		balloon.balloon.setPosition(100, resourceManager.camera.getHeight()/2 - 50);

		// Centres the panel on the camera. For example, an 800x480 camera and a 400x300 panel give
		// the position (200, 90).
		menuRect.setPosition((resourceManager.camera.getWidth() - menuRect.getWidth())/2, (resourceManager.camera.getHeight() - menuRect.getHeight())/2);
		attachChild(menuRect);
		
		attachChild(balloon.balloon);

		backMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_BACK, resourceManager.gameMenuBackBtnRegion, resourceManager.vbom), 1.1f, 1);
		// Back, play and restart share one row whose bottom lies 100 px above the panel's lower
		// edge. Their x positions step by one button height plus 30 px, so play sits between back
		// and restart. For 80 px buttons, back is at x 115, play at 225 and restart at 335.
		backMenuItem.setPosition(115, (resourceManager.camera.getHeight() + menuRect.getHeight())/2 - backMenuItem.getHeight() - 100);

		shareMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_SHARE, resourceManager.gameMenuShareBtnRegion, resourceManager.vbom), 1.1f, 1);
		// Share is placed at x 300, one row 140 px above the other buttons. It uses back's height
		// for the offset.
		shareMenuItem.setPosition(300, (resourceManager.camera.getHeight() + menuRect.getHeight())/2 - backMenuItem.getHeight() - 240);

		restartMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_RESTART, resourceManager.gameMenuRestartBtnRegion, resourceManager.vbom), 1.1f, 1);
		restartMenuItem.setPosition(115 + (backMenuItem.getHeight()+ 30)*2, (resourceManager.camera.getHeight() + menuRect.getHeight())/2 - backMenuItem.getHeight() - 100);

		playMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY, resourceManager.gameMenuPlayBtnRegion, resourceManager.vbom), 1.1f, 1);
		playMenuItem.setPosition(115 + (backMenuItem.getHeight()+ 30), (resourceManager.camera.getHeight() + menuRect.getHeight())/2 - backMenuItem.getHeight() - 100);
		
        // The capture entity is attached so that it can grab the frame while the scene draws.
        screenCapture = new ScreenCapture();
        this.attachChild(screenCapture);
	}

	/**
	 * The score is centred on the panel and then shifted 62 px right, at y 255 in the panel's
	 * local coordinates. Calling clearMenuItems first keeps a repeated call from registering the
	 * buttons twice.
	 */
	public void showPauseMenu(int score){
		detachAllOnMenuRect();
		scoreText = new Text(0, 0, resourceManager.font, score + "", resourceManager.vbom);
		scoreText.setPosition((menuRect.getWidth() - scoreText.getWidth())/2 + 62, 255);
		menuRect.attachChild(scoreText);
		clearMenuItems();
		addMenuItem(backMenuItem);
		addMenuItem(restartMenuItem);
		addMenuItem(playMenuItem);
		addMenuItem(shareMenuItem);
	}
	/**
	 * Same as the pause layout but without play, so a finished mission can't be resumed.
	 */
	public void showEndMissionMenu(int score){
		detachAllOnMenuRect();
		scoreText = new Text(0, 0, resourceManager.font, score + "", resourceManager.vbom);
		scoreText.setPosition((menuRect.getWidth() - scoreText.getWidth())/2 + 62, 255);
		menuRect.attachChild(scoreText);
		clearMenuItems();
		addMenuItem(backMenuItem);
		addMenuItem(restartMenuItem);
		addMenuItem(shareMenuItem);
	}
	

	/**
	 * Each branch casts the current scene to GameScene, so this menu must only be shown while a
	 * GameScene is current.
	 */
	private class GameMenuItemListener implements IOnMenuItemClickListener {

		@Override
		public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
			switch (pMenuItem.getID()){
			case MENU_PLAY:
				((GameScene)sceneManager.getCurrentScene()).playButtonAction();
				break;
			case MENU_RESTART:
				((GameScene)sceneManager.getCurrentScene()).restartButtonAction();
				break;
			case MENU_BACK:
				((GameScene)sceneManager.getCurrentScene()).backButtonAction();
				break;
			case MENU_SHARE:
				// The capture is written at the next draw; the share chooser opens once it is.
				captureScreen();
				break;
			}
			return false;
		}	
	}
	/**
	 * Removes the menu from its parent before disposing of it, so the parent no longer holds a
	 * disposed entity.
	 */
	public void disposeMenu() {
		detachSelf();
		dispose();
	}

	private void detachAllOnMenuRect(){
		for(int i=0; i < menuRect.getChildCount(); i++){
			menuRect.getChildByIndex(i).detachSelf();
		}
	}
	public void captureScreen(){

		// Captures the whole surface, not just the camera's world area.
		final int viewWidth = this.getCamera().getSurfaceWidth();
		final int viewHeight = this.getCamera().getSurfaceHeight();

		screenCapture.capture(viewWidth, viewHeight, Environment.getExternalStorageDirectory().getAbsolutePath() + "/BalloonAdvanture.jpg", new ScreenCapture.IScreenCaptureCallback() {

			@Override
			public void onScreenCaptured(final String pFilePath) {
				// Both callbacks hand their work to the UI thread, because startActivity and Toast
				// have to run there.
				ResourcesManager.activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						sharePicture(pFilePath);
					}
				});
			}

			@Override
			public void onScreenCaptureFailed(final String pFilePath, final Exception pException) {
				ResourcesManager.activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(ResourcesManager.activity, "Screen capture failed", Toast.LENGTH_SHORT).show();
					}
				});
			}
		});

	}
	/**
	 * Shares the saved image through a file URI, along with a subject and text built from string
	 * resources plus the app's package name. The same text is also put under a plain "message"
	 * key.
	 */
	private void sharePicture(String pFilePath){

		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/*");
		
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, ResourcesManager.activity.getString(R.string.myscore));
		shareIntent.putExtra(Intent.EXTRA_TEXT, ResourcesManager.activity.getString(R.string.link) + ResourcesManager.activity.getPackageName());
		shareIntent.putExtra("message", ResourcesManager.activity.getString(R.string.link) + ResourcesManager.activity.getPackageName());
		shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(pFilePath)));
		ResourcesManager.activity.startActivity(Intent.createChooser(shareIntent, "Share Image"));

	}
}
