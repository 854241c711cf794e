/*
 * Holds shared constants: key strings, display names, float tuning values, asset file names for
 * images, sounds and the font, and the ad test device id. Each is a static final constant with a
 * literal value, so javac copies the value into every class that uses it. Changing one therefore
 * requires recompiling those classes.
 */
package com.syredex.balloonadvanture.base;

public class Constans {
	/**
	 * Only the string values matter to any lookup that uses them; the constant names can be
	 * renamed freely.
	 */
	public static final String NAME = "name";
	public static final String SCORE = "score";
	public static final String PRICE = "price";
	public static final String STATUS = "status";
	public static final String SKIN = "skin";
	public static final String HIGHSCORES = "Highscores";
	public static final String SHOP = "Shop";
	public static final String BALLOONUSE = "balloonUse";

	public static final String MUSIC = "music";
	public static final String COIN = "coin";
	public static final String MSG_NOT_ENOUGH_COIN = "Not enough Coin";
	/**
	 * Float tuning values for the shield time and for per-object spawn and speed limits; their
	 * units depend on the code that reads them.
	 */
	public static final float SHIELD_TIME_COUNT = 5f;
	public static final float CLOUDSPAWN_MAX = 2.5f;
	public static final float CLOUDSPEED_MAX = 1f;
	public static final float BEESPAWN_MAX = 1.5f;
	public static final float BEESPEED_MAX = 0.5f;
	public static final float PLANESPAWN_MAX = 3f;
	public static final float PLANESPEED_MAX = 1f;
	public static final float BIRDSPAWN_MAX = 2f;
	public static final float BIRDSPEED_MAX = 0.75f;
	public static final float COINSPAWN_MAX = 0.2f;
	public static final float COINSPEED_MAX = 1.25f;
	public static final float TIMELIFTSPAWN_MAX = 0.5f;
	public static final float TIMELIFTSPEED_MAX = 1.25f;
	// Texture Region
	public static final String INTRO_REGION = "intro.jpg";
	public static final String MENU_SOUND_REGION = "sound.png";
	public static final String MENU_SHOP_BG_REGION = "shop_bg.png";

	public static final String MENU_LOGO_REGION = "logo.png";
	public static final String MENU_PLAY_REGION = "touch_sprite.png";
	public static final String MENU_SHOP_REGION = "btn_shop.png";
	public static final String MENU_GOOGLE_REGION = "googleMenu.png";
	public static final String MENU_HIGH_SCORE_REGION = "table_score.png";
	public static final String MENU_HIGHSCORE_BG_REGION = "hightscore_BG.png";
	/**
	 * Names the same file as GAMEMENU_BACK_REGION; both constants hold btn_back.png.
	 */
	public static final String MENU_BACK = "btn_back.png";
	public static final String MENU_BUY_BUTTON_REGION = "btn_buy.png";
	public static final String MENU_SELECTED_BUTTON_REGION = "btn_select.png";
	public static final String MENU_NEXTSHOP_REGION = "btn_next_shop.png";
	public static final String MENU_BACKSHOP_REGION = "btn_back_shop.png";
	public static final String MENU_SHOPITEM_REGION = "icon_item_shop.png";

	public static final String GAMEMENU_PLAY_REGION = "btn_resume.png";
	public static final String GAMEMENU_RESTART_REGION = "btn_replay.png";
	public static final String GAMEMENU_BACK_REGION = "btn_back.png";
	public static final String GAMEMENU_SHARE_REGION = "btn_share_in.png";
	public static final String GAMEMANU_BG_REGION = "table_02.png";

	public static final String MENU_SHARE_REGION = "btn_share.png";
	public static final String BACKGROUND_MENU_REGION = "bg_home.jpg";
	public static final String BACKGROUND_REGION = "bg.png";
	public static final String VERTICAL_BG_REGION = "bg_02.png";
	public static final String LIGHTING_REGION = "lighting_02.png";
	/**
	 * The value is lighting.png, while LIGHTING_REGION holds lighting_02.png; users of these
	 * constants get the file in the value, whatever the constant name suggests.
	 */
	public static final String CLOUD_REGION = "lighting.png";
	public static final String BALLOON_REGION = "balloon.png";
	public static final String BALLOONTAIL_REGION = "balloon_effect.png";
	public static final String PLANE_REGION = "plane.png";
	public static final String PLANE_FAR_REGION = "plane_far.png";
	public static final String CLOCK_REGION = "hourglass.png";
	public static final String COIN_REGION = "coin.png";
	/**
	 * Holds bom.png, not a file named after time.
	 */
	public static final String TIME_REGION = "bom.png";
	public static final String MISSILE_REGION = "tomahock.png";
	public static final String BEE_REGION = "bee_sprite.png";
	public static final String BIRD_REGION = "bird.png";
	public static final String CLOUD_BIG_REGION = "cloud_drop_slow.png";
	public static final String PAUSE_REGION = "btn_pause.png";
	public static final String EFFECT_STAR_REGION = "effect_star.png";
	/**
	 * The non-image assets: an mp3, an ogg and an otf font file; the other file names in this
	 * class are png or jpg images.
	 */
	public static final String BALLOON_BREAK = "balloonBreak.mp3";
	public static final String BG_MUSIC = "backgroundMusic.ogg";
	public static final String FONT_REGION = "GoodDog.otf";
	public static final String SHEILD_EFFECT_REGION = "sheild_effect.png";
	/**
	 * Nine names, matching the count of the nine BALLOON0n_REGION file names below.
	 */
	public static final String BALLOON1_NAME = "Robot";
	public static final String BALLOON2_NAME = "Cowboy";
	public static final String BALLOON3_NAME = "Super";
	public static final String BALLOON4_NAME = "Ninja";
	public static final String BALLOON5_NAME = "Zombie";
	public static final String BALLOON6_NAME = "Hiphop";
	public static final String BALLOON7_NAME = "Kitty";
	public static final String BALLOON8_NAME = "Iron";
	public static final String BALLOON9_NAME = "Spies";
	public static final String BALLOON_NAME = "Balloon";
	public static final String BALLOON01_REGION = "balloon_01.png";
	public static final String BALLOON02_REGION = "balloon_02.png";
	public static final String BALLOON03_REGION = "balloon_03.png";
	public static final String BALLOON04_REGION = "balloon_04.png";
	public static final String BALLOON05_REGION = "balloon_05.png";
	public static final String BALLOON06_REGION = "balloon_06.png";
	public static final String BALLOON07_REGION = "balloon_07.png";
	public static final String BALLOON08_REGION = "balloon_08.png";
	public static final String BALLOON09_REGION = "balloon_09.png";

	public static final String BALLOONBREAK_REGION = "sprite_balloon_break.png";
	public static final String BALLOON_EFFECT_FIRE_REGION = "balloon_effect_fire.png";
	public static final String BALLOON_BONUS = "balloon_bonus.png";

	public static final String JEWEL01_REGION = "jewel_01.png";
	public static final String JEWEL02_REGION = "jewel_02.png";
	public static final String JEWEL03_REGION = "jewel_03.png";
	public static final String JEWEL04_REGION = "jewel_04.png";
	public static final String TIME_EFFECT_REGION = "score_time_effect.png";
	/**
	 * Set to true here, independent of BuildConfig.DEBUG, which is false.
	 */
	public static final boolean IS_DEBUG = true;
	/**
	 * Passed to addTestDevice in both ad requests that GameActivity builds, for the banner and for
	 * the interstitial.
	 */
	public static final String TEST_DEVICE = "DD092BEE73E00AC18C7CAE1D62881766";
}
