/*
 * Robolectric tests of the in-game menu, reached through GameDriver by playing into a round and
 * opening the GameMenu child scene with the HUD pause button or the back key. Game time passes
 * only through the driver's play calls, so assertions on the clock, falling items and child scenes
 * can name exact seconds. The tests share the ResourcesManager singleton and the game and round
 * fields set by startRound.
 */
package com.syredex.balloonadvanture;

import static com.syredex.balloonadvanture.GameDriver.hud;
import static com.syredex.balloonadvanture.GameDriver.item;
import static com.syredex.balloonadvanture.GameDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.syredex.balloonadvanture.manager.ResourcesManager;
import com.syredex.balloonadvanture.manager.SceneManager.SceneType;
import com.syredex.balloonadvanture.object.CloudBig;
import com.syredex.balloonadvanture.object.GameMenu;
import com.syredex.balloonadvanture.scene.GameScene;
import com.syredex.balloonadvanture.scene.MainScene;

import java.io.File;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The in-game menu: pause, resume, restart, back to the main menu and sharing the score.
 */
@RunWith(RobolectricTestRunner.class)
public class GameMenuTest {
	private final ResourcesManager resources = ResourcesManager.getInstance();
	private GameDriver game;
	private GameScene round;

	/**
	 * Must run first in a test, because pause and time read the game and round fields it sets.
	 */
	private void startRound() {
		game = GameDriver.toMenu();
		round = game.startRound();
	}

	/**
	 * HUD child 2 is the pause button; releasing the tap calls pauseButtonAction, which leaves a
	 * GameMenu as the round's child scene.
	 */
	private GameMenu pause() {
		game.tap(hud().getChildByIndex(2));
		return (GameMenu) round.getChildScene();
	}

	/**
	 * HUD child 1 holds the countdown text.
	 */
	private String time() {
		return text(hud().getChildByIndex(1));
	}

	@Test
	public void pauseFreezesTheRoundAndResumeGoesOn() {
		startRound();
		game.play(2);
		// A bonus balloon hit is worth 10, so the pause menu below shows a score of 10.
		round.addCoinBonus(240, 100);
		game.hit(game.spawned());
		round.addCoin(4);
		Sprite falling = game.spawned();

		GameMenu menu = pause();
		assertNotNull(item(menu, menu.MENU_PLAY));
		assertEquals("10", text(menu));
		assertEquals(View.VISIBLE, game.activity.adView.getVisibility());
		assertFalse(resources.backgroundMusic.isPlaying());
		float y = falling.getY();
		int children = round.getChildCount();
		// Two played seconds leave 28 on the clock, and three paused seconds must not lower it,
		// move the item or spawn anything.
		game.play(3);
		assertEquals("28", time());
		assertEquals(y, falling.getY(), 0);
		assertEquals(children, round.getChildCount());

		// Play clears the child scene, restarts the music and hides the banner; one second later
		// the clock reads 27 and the item has fallen further.
		game.tap(item(menu, menu.MENU_PLAY));
		assertNull(round.getChildScene());
		assertTrue(resources.backgroundMusic.isPlaying());
		assertEquals(View.INVISIBLE, game.activity.adView.getVisibility());
		game.play(1);
		assertEquals("27", time());
		assertTrue(falling.getY() > y);
	}

	@Test
	public void backKeyPausesTheRoundAndResumeBringsBackTheBigCloud() {
		startRound();
		// The balloon is parked out of reach, so nothing ends the round before the big cloud
		// arrives at 20 seconds.
		round.balloon.balloon.setPosition(-1000, -1000);
		game.play(21);
		assertTrue(round.getChildScene() instanceof CloudBig);
		CloudBig cloud = (CloudBig) round.getChildScene();
		Text timeText = (Text) hud().getChildByIndex(1);

		// The back key swaps the cloud for the pause menu; two paused seconds keep the clock at 9,
		// which is 30 minus 21.
		game.pressBack();
		GameMenu menu = (GameMenu) round.getChildScene();
		assertNotNull(item(menu, menu.MENU_PLAY));
		game.play(2);
		assertEquals("9", timeText.getText().toString());

		game.tap(item(menu, menu.MENU_PLAY));
		assertSame(cloud, round.getChildScene());
		assertNotNull("the HUD is back", hud());
	}

	@Test
	public void backKeyDoesNothingAfterTheRoundEnded() {
		startRound();
		game.burst();
		GameMenu endMenu = (GameMenu) round.getChildScene();
		// Once the round has ended, back neither replaces the end menu nor adds a Play item to it.
		game.pressBack();
		assertSame(endMenu, round.getChildScene());
		assertNull(item(endMenu, endMenu.MENU_PLAY));
	}

	@Test
	public void restartStartsAFreshRound() {
		startRound();
		// The missile hit boosts the round, dropping speedBee to 0.5 from its usual 3.0, and the
		// bonus adds score, so restart has state to reset.
		round.addMissile(4);
		game.hit(game.spawned());
		assertEquals(0.5f, round.speedBee, 0);
		round.addCoinBonus(240, 100);
		game.hit(game.spawned());
		game.play(2);

		GameMenu menu = pause();
		game.tap(item(menu, menu.MENU_RESTART));
		assertNull(round.getChildScene());
		assertEquals("0", text(hud().getChildByIndex(0)));
		assertEquals("30", time());
		assertEquals(3.0f, round.speedBee, 0);
		assertFalse(round.balloon.isShield);
		assertEquals(240, round.balloon.balloon.getX(), 0);
		assertEquals(620, round.balloon.balloon.getY(), 0);
		// Balloon with tail, fire and shield, the bonus balloon, and the HUD coin and clock icons:
		// nothing is falling.
		assertEquals(7, round.getChildCount());
		assertEquals(View.INVISIBLE, game.activity.adView.getVisibility());
		assertTrue(((Sprite) hud().getChildByIndex(2)).isVisible());
	}

	@Test
	public void backGoesThroughLoadingToAFreshMainMenu() {
		game = GameDriver.toMenu();
		MainScene firstMenu = (MainScene) game.scene();
		round = game.startRound();
		GameMenu menu = pause();
		// Back to the main menu stops the music, shows the loading scene and unregisters the round
		// from the sensor service; 0.2 s later a new MainScene is current and can start another
		// round.
		game.tap(item(menu, menu.MENU_BACK));
		assertFalse(resources.backgroundMusic.isPlaying());
		assertEquals(SceneType.SCENE_LOADING, game.scene().getSceneType());
		assertFalse("tilt is no longer listened to", shadowOf((SensorManager) game.activity.getSystemService(Context.SENSOR_SERVICE)).hasListener(round));
		game.play(0.2f);

		assertEquals(SceneType.SCENE_MENU, game.scene().getSceneType());
		assertNotSame(firstMenu, game.scene());
		assertEquals(SceneType.SCENE_GAME, game.startRound().getSceneType());
	}

	@Test
	public void shareWritesTheCaptureAndSharesItsImage() {
		startRound();
		File capture = new File(Environment.getExternalStorageDirectory(), "BalloonAdvanture.jpg");
		// Removes any earlier capture, so the length check below proves this share wrote the file.
		capture.delete();
		GameMenu menu = pause();
		game.tap(item(menu, menu.MENU_SHARE));
		assertNull("the capture is taken at the next draw, and the share waits for it", shadowOf(game.activity).getNextStartedActivity());
		// After the next frames the JPEG has data, and a chooser wraps an image send whose stream
		// points at that file.
		game.play(0.1f);

		assertTrue(capture.length() > 0);
		Intent chooser = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/*", share.getType());
		assertEquals(game.activity.getString(R.string.myscore), share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(game.activity.getString(R.string.link) + "com.syredex.balloonadvanture", share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(Uri.fromFile(capture), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
