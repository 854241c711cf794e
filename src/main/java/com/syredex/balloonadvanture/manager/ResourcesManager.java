/*
 * Loads the game's textures, fonts, sound and music and exposes them as public fields of one
 * shared instance that scenes read directly. prepareManager must run first, because every loader
 * reads the static activity and the audio loader reads the engine. Menu graphics, game graphics,
 * the splash image and the loading image each go into their own texture atlas. Buildable atlases
 * follow one sequence: set the asset base path, create the atlas, register every region, then
 * build and load. The menu and game loaders both assign the balloon, effect, shield and coin
 * fields, so those fields point into whichever atlas was loaded last.
 */
package com.syredex.balloonadvanture.manager;

import com.syredex.balloonadvanture.GameActivity;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * Holds one eagerly created instance that getInstance returns. Region fields stay null until the
 * loader that assigns them has run.
 */
public class ResourcesManager
{
	
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	
	private static final ResourcesManager INSTANCE = new ResourcesManager();
	/**
	 * Used by loadGameAudio to reach the sound and music managers, so prepareManager must have set
	 * it before loadGameResources is called.
	 */
	public Engine engine;
	/**
	 * Static rather than per instance and set only through prepareManager. Every loader uses it as
	 * the texture manager, font manager, asset source and context, so any load before
	 * prepareManager fails on a null activity.
	 */
	public static GameActivity activity;
	public BoundCamera camera;
	public VertexBufferObjectManager vbom;
	
	// ---------------------------------------------
	// SPRITES
	// ---------------------------------------------
	public ITiledTextureRegion player_region;
	/**
	 * Each of the nine balloon variants is a strip of 4 columns by 1 row. Both loadMenuGraphics
	 * and loadGameGraphics reassign them.
	 */
	public ITiledTextureRegion player01_region,player02_region,player03_region,player04_region,player05_region,player06_region,player07_region,player08_region,player09_region;
	public ITextureRegion pauseBtn_Region,clock_Region;
	public ITextureRegion mParallaxLayerMenu_reigon;
	/**
	 * Filled from bom.png as 4 frames in one row.
	 */
	public ITiledTextureRegion time_region;
	public ITiledTextureRegion coinanimation_region;
	public ITextureRegion balloon_bonus_region;
	public ITextureRegion cloud_big_region;
	/**
	 * Filled from lighting.png as 6 frames, while lighting_region below uses lighting_02.png.
	 */
	public ITiledTextureRegion cloud_region;
	public ITiledTextureRegion score_effect_region;
	public ITiledTextureRegion missile_region;
	public ITiledTextureRegion balloon_effect_fire_region;
	
	public ITextureRegion plane_region;
	public ITextureRegion plane_far_region;
	public ITiledTextureRegion bird_region;
	public ITiledTextureRegion lighting_region;
	/**
	 * Filled from sprite_balloon_break.png as 6 frames.
	 */
	public ITiledTextureRegion explosionReigon;
	public ITiledTextureRegion player_effect_region;
	public ITiledTextureRegion sheild_region;
	public ITiledTextureRegion coin_region;
	public ITiledTextureRegion jewel01_region,jewel02_region,jewel03_region,jewel04_region;
	public ITiledTextureRegion bee_region;
	public ITextureRegion gameMenuRectRegion;
	/**
	 * These fields are typed as plain regions, but the loader assigns tiled regions of 2 by 1 for
	 * all except the share button. Callers need a cast to ITiledTextureRegion to reach the
	 * individual frames.
	 */
	public ITextureRegion gameMenuPlayBtnRegion,gameMenuRestartBtnRegion,gameMenuBackBtnRegion,gameMenuShareBtnRegion;
	// ---------------------------------------------
	// SOUNDS YO
	// ---------------------------------------------
	
	public Sound explosionSound;
	// ---------------------------------------------
	// MUSIC
	// ---------------------------------------------
	
	public Music backgroundMusic;
	
	// ---------------------------------------------
	// FONTS
	// ---------------------------------------------
	
	public Font font;
	
	// ---------------------------------------------
	// CLASS LOGIC
	// ---------------------------------------------
	
	public void loadMenuResources()
	{
		// The audio step is currently empty, so only graphics and the font are loaded here.
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
	}
	public void loadGameResources()
	{
		// The graphics step builds the game atlas, and the audio step needs engine to be set.
		loadGameGraphics();
		loadGameFonts();
		loadGameAudio();
	}
	
	private void loadMenuGraphics()
	{
		// The base path is static state on the factory that every loader overwrites, so each
		// loader sets it again before creating regions. Otherwise a load could pick up a path left
		// behind by another loader.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		
		// All menu images plus 1 pixel of spacing between sources must fit into 2048 by 2048. If
		// they do not, build throws and the menu atlas is never loaded.
		menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
		
		// Tiled arguments are columns then rows, so this image is cut into 1 column of 11 frames
		// stacked vertically.
		playMenu_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "touch_sprite.png", 1, 11);
		highScoreMenu_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity,"table_score.png");
		logoMenu_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity,"logo.png");
		shareMenu_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity,"btn_share.png");
		// Two frames stacked vertically, one per state of the sound button.
		soundMenu_Reigon = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity,"sound.png",1,2);
		shopMenu_Reigon	= BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity,"btn_shop.png");
		shopItemMenu_Reigon=BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity,"icon_item_shop.png");
		// Two frames side by side.
		backMenu_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity,"btn_back.png",2,1);
		//setting bg
		highScoreBG_region= BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity,"hightscore_BG.png");
		shopBG_region =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity,"shop_bg.png");
		backShop_region= BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity,"btn_back_shop.png");
		nextShop_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity,"btn_next_shop.png");
		
		//shop item menu
		player_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "balloon.png", 4, 1);
		// These assignments point the shared player fields at the menu atlas. A later
		// loadGameGraphics call points them at the game atlas instead.
		player01_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "balloon_01.png", 4, 1);
		player02_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "balloon_02.png", 4, 1);
		player03_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "balloon_03.png", 4, 1);
		player04_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "balloon_04.png", 4, 1);
		player05_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "balloon_05.png", 4, 1);
		player06_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "balloon_06.png", 4, 1);
		player07_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "balloon_07.png", 4, 1);
		player08_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "balloon_08.png", 4, 1);
		player09_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "balloon_09.png", 4, 1);
		player_effect_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "balloon_effect.png", 4, 1);
		
		//assets
		
		mParallaxLayerMenu_reigon= BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity,"bg_home.jpg");
		
		// Five frames in one row. The same file is registered again in the game atlas.
		sheild_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "sheild_effect.png", 5, 1);
		
		balloon_effect_fire_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "balloon_effect_fire.png", 4, 1);
		
		// Two frames stacked vertically.
		bt_use_region= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity,"btn_select.png",1,2);
		
		btn_buy_region= BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity,"btn_buy.png");
		
		// Ten frames in one row.
		coin_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "coin.png", 10, 1);
		
		try
		{
			// Regions only receive their positions when the builder packs the sources. The
			// arguments are 0 pixels of atlas border, 1 pixel of spacing between sources and 0
			// pixels of padding.
			menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			// Upload happens only after a successful build. If the build fails this line is
			// skipped.
			menuTextureAtlas.load();
		}
		catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
		{
			// The failure is only logged and the method returns normally. Later code then receives
			// region objects whose atlas was never built or loaded.
			Debug.e(e);
		}
		
	}
	/**
	 * Currently no menu audio is loaded. Menu sound comes from the game audio fields once
	 * loadGameResources has run.
	 */
	private void loadMenuAudio()
	{
		
	}
	
	private void loadMenuFonts()
	{
		// FontFactory keeps its own base path, separate from the texture region factory.
		FontFactory.setAssetBasePath("font/");
		// A separate 256 by 256 texture holds the glyphs. BILINEAR_PREMULTIPLYALPHA is used here,
		// not the plain BILINEAR of the menu atlas.
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Size 30 with antialiasing on. Both -1 arguments are packed ARGB colours with every bit
		// set (0xFFFFFFFF), and the stroke width is 0.
		font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "GoodDog.otf", 30, true,-1,0,-1);
		// Uploads the font texture. Text drawn before this call has no glyphs to show.
		font.load();
	}
	
	
	/**
	 * Public so other code can read the built game atlas. It is null until loadGameGraphics runs.
	 */
	public BuildableBitmapTextureAtlas gameTextureAtlas;
	public ITextureRegion mParallaxLayerBack_reigon,mParallaxLayerBack_reigon1;
	private void loadGameGraphics(){
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		// REPEATING_BILINEAR sets repeat wrapping for the whole atlas, unlike the menu atlas. The
		// same 2048 by 2048 limit applies to every game image.
		gameTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 2048, TextureOptions.REPEATING_BILINEAR);
		
		//back ground
		mParallaxLayerBack_reigon = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity,"bg.png");
		// A second background image, loaded as a separate region alongside bg.png.
		mParallaxLayerBack_reigon1= BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas,activity,"bg_02.png");
		
		//btn pause 
		pauseBtn_Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity,"btn_pause.png");
		
		//time glass
		clock_Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity,"hourglass.png");
		//player
		
		player_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "balloon.png", 4, 1);
		// Each assignment replaces the region made by loadMenuGraphics. From here on, the player
		// fields refer to this atlas.
		player01_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "balloon_01.png", 4, 1);
		player02_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "balloon_02.png", 4, 1);
		player03_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "balloon_03.png", 4, 1);
		player04_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "balloon_04.png", 4, 1);
		player05_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "balloon_05.png", 4, 1);
		player06_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "balloon_06.png", 4, 1);
		player07_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "balloon_07.png", 4, 1);
		player08_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "balloon_08.png", 4, 1);
		player09_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "balloon_09.png", 4, 1);
		player_effect_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "balloon_effect.png", 4, 1);
		
		//bom region
		time_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "bom.png", 4, 1);
		// Twelve frames in one row.
		bird_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "bird.png", 12, 1);
		
		//coin region
		coin_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "coin.png", 10, 1);
		
		// Each jewel is a strip of 4 frames in one row.
		jewel01_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "jewel_01.png", 4, 1);
		
		jewel02_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "jewel_02.png", 4, 1);
		jewel03_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "jewel_03.png", 4, 1);
		jewel04_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "jewel_04.png", 4, 1);
		// Six frames from effect_star.png, stored in the coin animation field.
		coinanimation_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "effect_star.png", 6, 1);
		
		//bee
		bee_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "bee_sprite.png", 4, 1);
		
		
		// This field takes lighting.png, and lighting_region on the next assignment takes
		// lighting_02.png. Both are cut into 6 frames.
		cloud_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "lighting.png", 6, 1);
		
		lighting_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "lighting_02.png", 6, 1);
		
		// Six frames of the balloon breaking.
		explosionReigon = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "sprite_balloon_break.png", 6, 1);
		
		// Twelve frames in one row.
		score_effect_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "score_time_effect.png", 12, 1);
		
		// Filled from tomahock.png as 4 frames.
		missile_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "tomahock.png", 4, 1);
		
		// Reassigns the shield field that the menu loader also sets, now pointing into the game
		// atlas.
		sheild_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "sheild_effect.png", 5, 1);
		
		// Reassigns the fire effect field shared with the menu loader.
		balloon_effect_fire_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "balloon_effect_fire.png", 4, 1);
		
		// The two plane images are single-frame regions.
		plane_region=BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas,activity,"plane.png");
		plane_far_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas,activity,"plane_far.png");
		balloon_bonus_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas,activity,"balloon_bonus.png");
		// A single-frame image stored in the big cloud field.
		cloud_big_region =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas,activity,"cloud_drop_slow.png");
		
		//text region
		gameMenuRectRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity,"table_02.png");
		//play
		gameMenuPlayBtnRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity,"btn_resume.png",2,1);
		//replay
		gameMenuRestartBtnRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity,"btn_replay.png",2,1);
		//back
		gameMenuBackBtnRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity,"btn_back.png",2,1);
		//share
		gameMenuShareBtnRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity,"btn_share_in.png");
		// Same build and load sequence as the menu atlas. Every region must be registered above
		// this point, because regions created after build are not packed.
		try
		{
			// Packs with 0 border, 1 pixel between sources and 0 padding.
			gameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			gameTextureAtlas.load();
		}
		catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
		{
			// Only logged. The game atlas stays unloaded, and the method returns as if it had
			// succeeded.
			Debug.e(e);
		}
	}
	/**
	 * Currently empty. The game scene relies on the font loaded by loadMenuFonts.
	 */
	private void loadGameFonts(){
		
	}
	private void loadGameAudio(){
		
		// SoundFactory also keeps its own static base path, so it is set here before creating the
		// sound.
		SoundFactory.setAssetBasePath("mfx/");
		try {
			// Requires engine to be set. On either exception the trace is printed and
			// explosionSound keeps its previous value, which is null on a first load.
			explosionSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "balloonBreak.mp3");
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
		// MusicFactory has a separate base path from SoundFactory, so it must be set as well.
		MusicFactory.setAssetBasePath("mfx/");
		try {
			// If creation throws, the looping call below is skipped and backgroundMusic keeps its
			// previous value.
			backgroundMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "backgroundMusic.ogg");
			// Looping is set once at load, so every later play of this track repeats until
			// stopped.
			backgroundMusic.setLooping(true);
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * Releases the GPU copy only. The region objects keep their packed positions, so
	 * loadMenuTextures can restore the menu without rebuilding. loadMenuGraphics must have run
	 * first, or menuTextureAtlas is null.
	 */
	public void unloadMenuTextures()
	{
		menuTextureAtlas.unload();
	}
	public void loadMenuTextures()
	{
		// Re-uploads the atlas built by loadMenuGraphics. No regions are re-created or re-packed
		// here.
		menuTextureAtlas.load();
	}
	public void unloadGameTextures()
	{
		// TODO
	}
	
	public ITextureRegion splash_region;
	private BitmapTextureAtlas splashTextureAtlas;
	
	public void loadSplashScreen()
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		// A plain, non-buildable atlas. The region is placed by hand at 0,0, so intro.jpg must fit
		// within 1024 by 1024.
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		// Explicit coordinates replace the packing step that the buildable atlases need.
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "intro.jpg", 0, 0);
		// No build step is needed, so this region can be drawn right after this upload.
		splashTextureAtlas.load();
	}
	
	/**
	 * Must follow loadSplashScreen, because splashTextureAtlas is null before then.
	 */
	public void unloadSplashScreen()
	{
		splashTextureAtlas.unload();
		// Clearing the region means a later read finds null rather than a region whose texture has
		// been unloaded.
		splash_region = null;
	}
	
	//ảnh loading
	public ITextureRegion loading_region;
	/**
	 * A separate atlas from the splash screen, even though both load intro.jpg. Unloading one
	 * leaves the other untouched.
	 */
	private BitmapTextureAtlas loadingTextureAtlas;
	public void loadingScreen()
	{
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		// Same layout as the splash atlas: 1024 by 1024 with the image placed at 0,0.
		loadingTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
		loading_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingTextureAtlas, activity, "intro.jpg", 0, 0);
		loadingTextureAtlas.load();
	}
	
	/**
	 * Must follow loadingScreen, because loadingTextureAtlas is null before then.
	 */
	public void unloadingScreen()
	{
		loadingTextureAtlas.unload();
		// Nulled for the same reason as splash_region, so stale use shows up as null.
		loading_region = null;
	}
	
	public ITextureRegion logoMenu_region;
	public ITiledTextureRegion playMenu_region;
	public ITextureRegion highScoreMenu_region;
	public ITextureRegion shareMenu_region;
	public ITiledTextureRegion soundMenu_Reigon;
	public ITextureRegion shopMenu_Reigon;
	public ITiledTextureRegion backMenu_region;
	public ITextureRegion highScoreBG_region;
	public ITextureRegion shopItemMenu_Reigon;
	public ITextureRegion shopBG_region;
	public ITextureRegion backShop_region,nextShop_region;
	public ITiledTextureRegion bt_use_region;
	public ITextureRegion btn_buy_region;
	/**
	 * Private, so other classes can only reach it through loadMenuTextures and unloadMenuTextures.
	 */
	private BuildableBitmapTextureAtlas menuTextureAtlas;
	/**
	 * Writes the engine, camera and vbom into the single instance and the activity into the static
	 * field. It must run before any loader.
	 */
	public static void prepareManager(final Engine engine, final GameActivity activity, final BoundCamera camera, final VertexBufferObjectManager vbom)
	{
		getInstance().engine = engine;
		ResourcesManager.activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
	}
	
	// ---------------------------------------------
	// GETTERS AND SETTERS
	// ---------------------------------------------
	
	public static ResourcesManager getInstance()
	{
		// The instance already exists when the class is initialised, so this never returns null.
		return INSTANCE;
	}
	
}
