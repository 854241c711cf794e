/*
 * Robolectric tests of the main menu's sub-screens. Each test seeds the Highscores or Shop
 * preferences before GameDriver starts the game, then taps items by id on the current MainScene's
 * child scene. The helpers walk the entity tree depth first, in child order, so list positions
 * stand for rows; the static shop page is read straight from MainScene.
 */
package com.syredex.balloonadvanture;

import static com.syredex.balloonadvanture.GameDriver.item;
import static com.syredex.balloonadvanture.GameDriver.prefs;
import static com.syredex.balloonadvanture.GameDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.syredex.balloonadvanture.manager.ResourcesManager;
import com.syredex.balloonadvanture.object.GameMenu;
import com.syredex.balloonadvanture.object.UnlockButton;
import com.syredex.balloonadvanture.object.UseButton;
import com.syredex.balloonadvanture.scene.GameScene;
import com.syredex.balloonadvanture.scene.MainScene;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The main menu's screens: high scores, shop, sound, share and the exit dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	/**
	 * Item ids tapped on the menu screens: HIGHSCORE to SHARE on the main menu, BACK on a
	 * sub-screen, and NEXT and PREVIOUS in the shop.
	 */
	private static final int HIGHSCORE = 1, SHOP = 2, SOUND = 3, SHARE = 4, BACK = 6, NEXT = 7, PREVIOUS = 8;
	private final ResourcesManager resources = ResourcesManager.getInstance();
	private GameDriver game;

	/** Every entity of this type under the root, depth first. */
	private static <T> List<T> all(IEntity root, Class<T> type) {
		// Pre-order walk: a match is added before its own children are searched, and matches
		// nested inside other matches are kept too.
		List<T> found = new ArrayList<T>();
		for (int i = 0; i < ((Entity) root).getChildCount(); i++) {
			IEntity child = ((Entity) root).getChildByIndex(i);
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			found.addAll(all(child, type));
		}
		return found;
	}

	private static List<String> texts(IEntity root) {
		List<String> texts = new ArrayList<String>();
		for (Text text : all(root, Text.class)) {
			texts.add(text.getText().toString());
		}
		return texts;
	}

	private Scene screen() {
		return game.scene().getChildScene();
	}

	private void open(int id) {
		game.tap(item(screen(), id));
	}

	@Test
	public void highScoresShowTheStoredFiveWithTheirSkins() {
		long[] scores = { 900, 700, 500, 300, 100 };
		int[] skins = { 3, 0, 5, 1, 9 };
		for (int i = 0; i < 5; i++) {
			prefs("Highscores").edit().putLong("score" + i, scores[i]).putInt("skin" + i, skins[i]).commit();
		}
		game = GameDriver.toMenu();
		open(HIGHSCORE);

		assertEquals(Arrays.asList("900", "700", "500", "300", "100"), texts(screen()));
		// Skins 3, 5, 1 and 9 show the player regions with the same numbers, and skin 0 shows
		// player_region.
		ITextureRegion[] regions = { resources.player03_region, resources.player_region, resources.player05_region, resources.player01_region, resources.player09_region };
		List<AnimatedSprite> balloons = all(screen(), AnimatedSprite.class);
		for (int i = 0; i < 5; i++) {
			assertSame("row " + i, regions[i], balloons.get(i).getTextureRegion());
		}
		// Both the BACK item and the back key return from the high scores to the main menu.
		open(BACK);
		assertNotNull(item(screen(), HIGHSCORE));
		open(HIGHSCORE);
		game.pressBack();
		assertNotNull("the back key returns too", item(screen(), HIGHSCORE));
	}

	@Test
	public void shopBuysABalloonAndPutsItInUse() {
		prefs("Shop").edit().putInt("coin", 6000).commit();
		game = GameDriver.toMenu();
		open(SHOP);

		// The texts are the coin count, then a name and a price for each shown row; row 0 costs 0
		// and is in use, which its use button shows with tile 0.
		assertEquals(Arrays.asList("6000", "Balloon", "0", "Robot", "5000", "Cowboy", "5000", "Super", "5000"), texts(screen()));
		List<UnlockButton> buy = all(screen(), UnlockButton.class);
		List<UseButton> use = all(screen(), UseButton.class);
		assertEquals(0, use.get(0).getCurrentTileIndex());
		// A row that can be bought shows its buy button on screen, while its use button waits
		// off-screen at x = -500.
		assertTrue("row 1 can be bought", buy.get(1).getX() > 0);
		assertEquals(-500, use.get(1).getX(), 0);

		// Buying row 1 takes its 5000 price from 6000, leaving 1000, stores status1 and swaps the
		// places of the two buttons.
		game.tap(buy.get(1));
		assertEquals(1000, prefs("Shop").getInt("coin", 0));
		assertTrue(prefs("Highscores").getBoolean("status1", false));
		assertEquals("1000", texts(screen()).get(0));
		assertEquals(-500, buy.get(1).getX(), 0);
		assertTrue(use.get(1).getX() > 0);

		// Using row 1 stores balloonUse 1, moving tile 0 to its button and tile 1 to row 0's
		// button.
		game.tap(use.get(1));
		assertEquals(1, prefs("Highscores").getInt("balloonUse", 0));
		assertEquals(0, use.get(1).getCurrentTileIndex());
		assertEquals(1, use.get(0).getCurrentTileIndex());

		open(BACK);
		GameScene round = game.startRound();
		assertSame(resources.player01_region, round.balloon.balloon.getTextureRegion());
		game.tap(GameDriver.hud().getChildByIndex(2));
		GameMenu menu = (GameMenu) round.getChildScene();
		assertSame(resources.player01_region, all(menu, AnimatedSprite.class).get(0).getTextureRegion());
	}

	@Test
	public void shopPagesMoveByOneBalloonWithinTheList() {
		game = GameDriver.toMenu();
		open(SHOP);
		assertEquals(-500, item(screen(), PREVIOUS).getX(), 0);

		open(NEXT);
		assertEquals(1, MainScene.curentShop);
		// Page 1 starts the list at row 1, after the coin count, which is 0 here because no coins
		// were stored.
		assertEquals(Arrays.asList("0", "Robot", "5000", "Cowboy", "5000", "Super", "5000", "Ninja", "5000"), texts(screen()));
		// A 200 px swipe up moves forward one page and a swipe down moves back; an 80 px swipe
		// leaves the page as it is.
		game.swipe(50, 600, 400);
		assertEquals(2, MainScene.curentShop);
		game.swipe(50, 400, 600);
		assertEquals(1, MainScene.curentShop);
		game.swipe(50, 400, 480);
		assertEquals("a short swipe does nothing", 1, MainScene.curentShop);
		open(PREVIOUS);
		assertEquals(0, MainScene.curentShop);
		assertEquals(-500, item(screen(), PREVIOUS).getX(), 0);
		// Paging stops at both ends: there is no page below 0, and page 6 hides NEXT and shows
		// Spies as its fourth row's name.
		game.swipe(50, 400, 600);
		assertEquals("no page before the first", 0, MainScene.curentShop);

		for (int page = 1; page <= 6; page++) {
			game.swipe(50, 600, 400);
		}
		assertEquals(6, MainScene.curentShop);
		assertEquals(-500, item(screen(), NEXT).getX(), 0);
		assertEquals("Spies", texts(screen()).get(7));
		game.swipe(50, 600, 400);
		assertEquals("no page after the last", 6, MainScene.curentShop);
	}

	@Test
	public void buyNeedsMoreCoinsThanThePrice() {
		prefs("Shop").edit().putInt("coin", 5000).commit();
		game = GameDriver.toMenu();
		open(SHOP);
		// Coins equal to the price are not enough, so the buy button stays off-screen.
		assertEquals("hidden at equal coins", -500, all(screen(), UnlockButton.class).get(1).getX(), 0);

		prefs("Shop").edit().putInt("coin", 100).commit();
		// Reopening the shop shows the new stored coin count; the buy action is then called
		// straight on the scene, because its button is hidden, and it must change nothing.
		open(BACK);
		open(SHOP);
		((MainScene) game.scene()).unlockButtonAction(1);
		assertEquals(100, prefs("Shop").getInt("coin", 0));
		assertFalse(prefs("Highscores").getBoolean("status1", false));
		assertEquals("100", texts(screen()).get(0));
	}

	@Test
	public void soundFlipsTheStoredSettingAndTheNextRoundFollowsIt() {
		game = GameDriver.toMenu();
		// Tile 0 shows sound on; each tap flips the tile and stores the music flag, and the third
		// tap leaves sound off for the round.
		AnimatedSprite sound = (AnimatedSprite) item(screen(), SOUND);
		assertEquals(0, sound.getCurrentTileIndex());
		open(SOUND);
		assertEquals(1, sound.getCurrentTileIndex());
		assertFalse(prefs("Highscores").getBoolean("music", true));
		open(SOUND);
		assertEquals(0, sound.getCurrentTileIndex());
		assertTrue(prefs("Highscores").getBoolean("music", false));
		open(SOUND);

		game.startRound();
		assertFalse(resources.backgroundMusic.isPlaying());
	}

	@Test
	public void shareSendsTheStoreAddress() {
		game = GameDriver.toMenu();
		open(SHARE);
		// The share item opens a chooser around a plain text send whose subject is the app name
		// and whose text is the store page address.
		Intent chooser = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(game.activity.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("https://play.google.com/store/apps/details?id=com.syredex.balloonadvanture", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	/** Presses the back key and a button of the dialog it opens. */
	private AlertDialog answerBackKey(int button) {
		// The back key shows an alert dialog; idling the looper after the click lets any work the
		// click posts run.
		game.pressBack();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void backKeyAsksBeforeClosing() {
		game = GameDriver.toMenu();
		// The negative button dismisses the dialog; the positive one opens the market page.
		AlertDialog dialog = answerBackKey(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(game.activity.getString(R.string.app_name), shadowOf(dialog).getTitle());
		assertFalse(dialog.isShowing());

		answerBackKey(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Uri.parse("market://details?id=com.syredex.balloonadvanture"), shadowOf(game.activity).getNextStartedActivity().getData());

		// With no app for the market address, the web page opens.
		shadowOf(game.activity.getApplication()).checkActivities(true);
		Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.syredex.balloonadvanture");
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(game.activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
		answerBackKey(DialogInterface.BUTTON_POSITIVE);
		assertEquals(web, shadowOf(game.activity).getNextStartedActivity().getData());
	}
}
