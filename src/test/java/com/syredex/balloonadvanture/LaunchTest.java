/*
 * Robolectric test of a cold start: GameActivity runs through its lifecycle, the splash scene
 * shows its region, and after about two seconds of game time the main menu replaces it, showing
 * values read from stored preferences.
 */
package com.syredex.balloonadvanture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.syredex.balloonadvanture.manager.ResourcesManager;
import com.syredex.balloonadvanture.manager.SceneManager.SceneType;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: GameActivity through its own lifecycle, from the splash to the main menu.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void splashThenMainMenu() {
		// Stored before the activity is built, so the menu must show this high score and put the
		// sound item in its off tile, 1.
		GameDriver.prefs("Highscores").edit().putLong("score0", 42).putBoolean("music", false).commit();
		GameDriver game = new GameDriver();

		assertEquals(SceneType.SCENE_SPLASH, game.scene().getSceneType());
		assertSame(game.scene(), game.activity.getEngine().getScene());
		assertSame(game.activity, GameActivity.getSharedInstance());
		Sprite intro = (Sprite) game.scene().getChildByIndex(0);
		assertSame(ResourcesManager.getInstance().splash_region, intro.getTextureRegion());

		// The switch to the menu lands between 1.9 and 2.1 seconds of played time.
		game.play(1.9f);
		assertEquals(SceneType.SCENE_SPLASH, game.scene().getSceneType());
		game.play(0.2f);

		assertEquals(SceneType.SCENE_MENU, game.scene().getSceneType());
		assertSame(game.scene(), game.activity.getEngine().getScene());
		// The splash region is released once the menu shows.
		assertNull(ResourcesManager.getInstance().splash_region);
		Scene menu = game.scene().getChildScene();
		for (int id = 0; id <= 4; id++) {
			assertNotNull("menu item " + id, GameDriver.item(menu, id));
		}
		assertEquals("42", GameDriver.text(GameDriver.item(menu, 1)));
		assertEquals(1, ((AnimatedSprite) GameDriver.item(menu, 3)).getCurrentTileIndex());
	}
}
