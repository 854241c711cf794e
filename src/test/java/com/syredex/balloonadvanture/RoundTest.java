/*
 * Robolectric tests of a whole round and its rules, each started through GameDriver, with
 * preferences seeded first where stored state matters. Most tests park the balloon out of reach,
 * spawn a chosen item with the round's add methods and bring it onto the balloon with hit, so each
 * pickup or hazard acts once at a known time. Score and clock are read from the HUD texts, and
 * stored results from preferences or a HighScoreManager.
 */
package com.syredex.balloonadvanture;

import static com.syredex.balloonadvanture.GameDriver.hud;
import static com.syredex.balloonadvanture.GameDriver.item;
import static com.syredex.balloonadvanture.GameDriver.prefs;
import static com.syredex.balloonadvanture.GameDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.view.View;

import com.syredex.balloonadvanture.manager.HighScoreManager;
import com.syredex.balloonadvanture.manager.ResourcesManager;
import com.syredex.balloonadvanture.manager.SceneManager.SceneType;
import com.syredex.balloonadvanture.object.Balloon;
import com.syredex.balloonadvanture.object.CloudBig;
import com.syredex.balloonadvanture.object.GameMenu;
import com.syredex.balloonadvanture.object.PauseButton;
import com.syredex.balloonadvanture.objectpool.BeePool;
import com.syredex.balloonadvanture.scene.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * A round from Play to its end, and the rules it rests on: pickups, hazards, the shield, the
 * countdown, the stored scores and coins.
 */
@RunWith(RobolectricTestRunner.class)
public class RoundTest {
	private final ResourcesManager resources = ResourcesManager.getInstance();
	private GameDriver game;
	private GameScene round;

	private void startRound() {
		game = GameDriver.toMenu();
		round = game.startRound();
	}

	/** Keeps the balloon where no falling item reaches it; hit() still brings an item to it. */
	private void parkBalloon() {
		round.balloon.balloon.setPosition(-1000, -1000);
	}

	/**
	 * HUD child 0 holds the score text and child 1 the countdown.
	 */
	private String score() {
		return text(hud().getChildByIndex(0));
	}

	private String time() {
		return text(hud().getChildByIndex(1));
	}

	@Test
	public void roundFromPlayToEndMenu() {
		// Skin 2 is in use and 100 coins are stored, so the round's balloon and the coins earned
		// can be checked.
		prefs("Highscores").edit().putInt("balloonUse", 2).commit();
		prefs("Shop").edit().putInt("coin", 100).commit();
		game = GameDriver.toMenu();
		game.tap(item(game.scene().getChildScene(), 0));
		assertEquals(SceneType.SCENE_LOADING, game.scene().getSceneType());
		game.play(0.2f);

		round = (GameScene) game.scene();
		assertEquals(SceneType.SCENE_GAME, round.getSceneType());
		assertEquals("0", score());
		assertEquals("30", time());
		assertTrue(hud().getChildByIndex(2) instanceof PauseButton);
		assertEquals(View.INVISIBLE, game.activity.adView.getVisibility());
		assertTrue(resources.backgroundMusic.isPlaying());
		assertSame(resources.player02_region, round.balloon.balloon.getTextureRegion());

		// Ends by a hazard or by the countdown, whichever comes first.
		game.play(31);
		GameMenu endMenu = (GameMenu) round.getChildScene();
		assertNull("no resume after the end", item(endMenu, endMenu.MENU_PLAY));
		assertNotNull(item(endMenu, endMenu.MENU_RESTART));
		// The final score is added to the 100 coins and, with no earlier scores, is stored as
		// score0 with skin 2.
		int score = Integer.parseInt(score());
		assertEquals(score + "", text(endMenu));
		assertEquals(100 + score, prefs("Shop").getInt("coin", 0));
		assertEquals(score, prefs("Highscores").getLong("score0", -1));
		assertEquals(2, prefs("Highscores").getInt("skin0", -1));
		assertTrue(game.activity.interstitialAd.isShown());
		assertEquals(View.VISIBLE, game.activity.adView.getVisibility());
	}

	@Test
	public void tiltMovesTheBalloonWithinItsBounds() {
		game = GameDriver.toMenu();
		SensorManager sensors = (SensorManager) game.activity.getSystemService(Context.SENSOR_SERVICE);
		ShadowSensorManager shadowSensors = shadowOf(sensors);
		// The accelerometer is added before the round starts, so the round has one to listen to.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowSensors.addSensor(accelerometer);
		round = game.startRound();
		Balloon balloon = round.balloon;

		float[][] tilts = { { 3, 0 }, { -10, -10 }, { 10, 10 } };
		// Half a second is 30 frames; an x tilt of 3 moves the balloon 6 px left each frame, so
		// 240 - 180 = 60, and a y tilt of 0 keeps 620. Stronger tilts held for 1.5 s pin the
		// balloon to the bounds: 0 to 416 across and 0 to 620 down.
		float[][] expected = { { 240 - 6 * 30, 620 }, { 416, 0 }, { 0, 620 } };
		for (int i = 0; i < tilts.length; i++) {
			shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { tilts[i][0], tilts[i][1], 0 }).build());
			game.play(i == 0 ? 0.5f : 1.5f);
			assertEquals("x after tilt " + i, expected[i][0], balloon.balloon.getX(), 0);
			assertEquals("y after tilt " + i, expected[i][1], balloon.balloon.getY(), 0);
			// The tail and fire follow 80 px below the balloon, and the shield is centred 32 px
			// right of the balloon's x.
			assertEquals(balloon.balloon.getX(), balloon.balloonTail.getX(), 0);
			assertEquals(balloon.balloon.getY() + 80, balloon.balloonTail.getY(), 0);
			assertEquals(balloon.balloon.getY() + 80, balloon.balloonTailFire.getY(), 0);
			assertEquals(balloon.balloon.getX() + 32, balloon.shield.getX() + balloon.shield.getWidth() / 2, 0);
		}
	}

	@Test
	public void pickupsScoreAndAddTimeUpToThirty() {
		startRound();
		parkBalloon();
		// addCoin can attach more than one sprite, so the coin is found by its region among the
		// last three children.
		round.addCoin(4);
		Sprite coin = null;
		for (int i = 1; i <= 3; i++) {
			Sprite item = (Sprite) round.getChildByIndex(round.getChildCount() - i);
			if (item.getTextureRegion() == resources.coin_region) {
				coin = item;
			}
		}
		// A coin is worth 1 and a bonus balloon 10, so the score reads 1 and then 11.
		game.hit(coin);
		assertEquals("1", score());
		assertFalse("a collected coin leaves the scene", coin.hasParent());
		round.addCoinBonus(240, 100);
		game.hit(game.spawned());
		assertEquals("11", score());

		game.play(12);
		assertEquals("18", time());
		int children = round.getChildCount();
		// addTime does not attach an item on every call, so it is called until one appears.
		while (round.getChildCount() == children) {
			round.addTime(4);
		}
		// A clock item adds 10 seconds: 18 becomes 28, and the next hit is capped at 30.
		game.hit(game.spawned());
		assertEquals("28", time());
		children = round.getChildCount();
		while (round.getChildCount() == children) {
			round.addTime(4);
		}
		game.hit(game.spawned());
		assertEquals("30", time());
	}

	@Test
	public void itemsLeavingTheScreenGoBackToTheirPools() {
		startRound();
		parkBalloon();
		round.addBee(0.5f);
		Sprite bee = game.spawned();
		// The bee leaves the screen within 0.6 s; it is then detached, hidden and returned,
		// leaving one free in the pool.
		game.play(0.6f);
		assertFalse(bee.hasParent());
		assertFalse(bee.isVisible());
		assertEquals(1, BeePool.sharedBeePool().getAvailableItemCount());
	}

	@Test
	public void hazardBurstsTheBalloonThenTheEndMenuShows() {
		startRound();
		int sounds = resources.explosionSound.getPlayCount();
		round.addBee(3);
		game.hit(game.spawned());

		// A bee hit removes the balloon, vibrates for 500 ms and plays the explosion once; the end
		// menu appears only after 0.5 s.
		assertFalse(round.balloon.balloon.hasParent());
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(500, shadowOf(vibrator).getMilliseconds());
		assertEquals(sounds + 1, resources.explosionSound.getPlayCount());
		assertFalse(round.hasChildScene());
		game.play(0.5f);
		assertTrue(round.getChildScene() instanceof GameMenu);
	}

	@Test
	public void missileShieldsTheBalloonAndBoostsUntilItEnds() {
		prefs("Highscores").edit().putBoolean("music", false).commit();
		startRound();
		assertFalse(resources.backgroundMusic.isPlaying());
		parkBalloon();
		round.addMissile(4);
		game.hit(game.spawned());
		// The missile shields the balloon and cuts speedBee to 0.5, and a bee that hits afterwards
		// leaves the balloon in place.
		assertTrue(round.balloon.isShield);
		assertTrue(round.balloon.shield.isVisible());
		assertEquals(0.5f, round.speedBee, 0);

		round.addBee(3);
		game.hit(game.spawned());
		assertTrue("a shielded balloon survives", round.balloon.balloon.hasParent());

		// Speed is back by 3 s after the hit while the shield is still on, and the shield is gone
		// by 5 s.
		game.play(3);
		assertEquals("speeds come back after the boost", 3.0f, round.speedBee, 0);
		assertTrue(round.balloon.isShield);
		game.play(2);
		assertFalse(round.balloon.isShield);
		assertFalse(round.balloon.shield.isVisible());

		int sounds = resources.explosionSound.getPlayCount();
		round.addBee(3);
		game.hit(game.spawned());
		assertFalse(round.balloon.balloon.hasParent());
		assertEquals("no burst sound with music off", sounds, resources.explosionSound.getPlayCount());
	}

	@Test
	public void countdownChangesColourAndEndsTheRoundAtZero() {
		startRound();
		parkBalloon();
		Text timeText = (Text) hud().getChildByIndex(1);
		game.play(10);
		assertEquals("20", time());
		assertSame(Color.WHITE, timeText.getColor());
		// speedBee drops 0.02 each second, so after 10 s it is 3.0 - 0.2 = 2.8.
		assertEquals("speeds rise each second", 3.0f - 10 * 0.02f, round.speedBee, 0.001f);
		game.play(1);
		// The clock text is white at 20, yellow at 19 and red at 9, when the big cloud scene is
		// up.
		assertSame(Color.YELLOW, timeText.getColor());
		game.play(10);
		assertEquals("9", time());
		assertSame(Color.RED, timeText.getColor());
		assertTrue("the big cloud passes at 20 s", round.getChildScene() instanceof CloudBig);
		game.play(9);
		// At 0 the end menu shows, the clock stays there, and the back key leaves the menu up.
		assertEquals("0", time());
		assertTrue(round.getChildScene() instanceof GameMenu);
		GameMenu endMenu = (GameMenu) round.getChildScene();
		game.play(2);
		assertEquals("the ended round stands still", "0", time());
		game.pressBack();
		assertSame("back leaves the end menu up", endMenu, round.getChildScene());
	}

	@Test
	public void interstitialShowsAtTheFirstThirdAndFifthEnd() {
		startRound();
		for (int end = 1; end <= 5; end++) {
			game.burst();
			// With a restart after each burst, the interstitial shows on the odd-numbered ends
			// only: 1, 3 and 5.
			assertEquals("end " + end, end % 2 == 1, game.activity.interstitialAd.isShown());
			GameMenu endMenu = (GameMenu) round.getChildScene();
			game.tap(item(endMenu, endMenu.MENU_RESTART));
			game.play(0.1f);
		}
	}

	@Test
	public void topFiveKeepsScoresHighestFirstWithTheirSkins() {
		prefs("Highscores").edit().putLong("score0", 900).putLong("score1", 500).putLong("score2", 300).putInt("skin1", 1).putInt("skin2", 2).commit();
		HighScoreManager scores = new HighScoreManager(RuntimeEnvironment.getApplication());
		// 500 goes in at index 1, ahead of the equal stored 500, which moves down one place with
		// 300 and their skins; the empty last slot stays 0 with skin 0.
		assertTrue(scores.addScore(500, 7));
		long[] expected = { 900, 500, 500, 300, 0 };
		int[] skins = { 0, 7, 1, 2, 0 };
		HighScoreManager stored = new HighScoreManager(RuntimeEnvironment.getApplication());
		for (int i = 0; i < 5; i++) {
			assertEquals(expected[i], stored.getScore(i));
			assertEquals(skins[i], stored.getSkin(i));
		}
		// 1 beats the 0 in the last slot; after that, 0 beats none of 900, 500, 500, 300 and 1, so
		// it is refused.
		assertTrue(stored.addScore(1, 3));
		assertFalse("below all five", stored.inHighscore(0));
		assertFalse(stored.addScore(0, 3));
	}
}
