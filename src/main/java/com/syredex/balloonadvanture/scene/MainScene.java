/*
 * Runs the main menu scene, which swaps three menu child scenes: a main menu, a five-row high
 * score list and a paged balloon shop. Each switch clears the current child scene, rebuilds the
 * managers and per-balloon arrays in resetMenu, and builds the target scene from scratch.
 * createScene must run createManager before createMenuChildScene, which reads musicManager. The
 * shop shows four balloons starting at the static curentShop index. Unlock and use buttons are
 * attached to the shop background and registered as touch areas on shopHUD rather than added as
 * menu items. Paging is done by the next and back buttons or by a vertical swipe handled by
 * touchEvent, actionDown and actionUp.
 */
package com.syredex.balloonadvanture.scene;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.syredex.balloonadvanture.GameActivity;
import com.syredex.balloonadvanture.R;
import com.syredex.balloonadvanture.base.BaseScene;
import com.syredex.balloonadvanture.manager.BalloonsManager;
import com.syredex.balloonadvanture.manager.HighScoreManager;
import com.syredex.balloonadvanture.manager.MusicManager;
import com.syredex.balloonadvanture.manager.ResourcesManager;
import com.syredex.balloonadvanture.manager.SceneManager;
import com.syredex.balloonadvanture.manager.ShopManager;
import com.syredex.balloonadvanture.object.Balloon;
import com.syredex.balloonadvanture.object.UnlockButton;
import com.syredex.balloonadvanture.object.UseButton;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoVerticalParallaxBackground;
import org.andengine.entity.scene.background.VerticalParallaxBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.AnimatedSpriteMenuItem;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.HorizontalAlign;

public class MainScene extends BaseScene implements MenuScene.IOnMenuItemClickListener
{ 
	/**
	 * IDs compared against IMenuItem.getID() in onMenuItemClicked; every menu item built below
	 * passes one of these.
	 */
	private final int MENU_PLAY = 0; 
	private final int MENU_HIGHSCORE = 1;
	private final int MENU_SHOP = 2;
	private final int MENU_SOUND = 3;
	private final int MENU_SHARE = 4;	
	private final int MENU_BACK = 6;
	private final int MENU_NEXT_SHOP=7;
	private final int MENU_BACK_SHOP=8;
	/**
	 * Index of the first balloon on the current shop page. Pages move by one balloon, so they
	 * overlap: page 0 shows balloons 0 to 3 and page 1 shows balloons 1 to 4.
	 */
	public static int curentShop;
	AutoVerticalParallaxBackground autoParallaxBackground;
	/**
	 * Only one of these is attached as the child scene at a time; each show method nulls the
	 * others and rebuilds its own.
	 */
	private MenuScene menuChildScene, shopChildScene,highScoreChildScene;
	/**
	 * Camera HUD that holds the touch areas of the shop's unlock and use buttons; every shop
	 * rebuild clears it before showCostumes registers the new page's buttons.
	 */
	private HUD shopHUD;
	private AnimatedSpriteMenuItem  soundMenuItem;
	private BalloonsManager balloonsManager;
	private Sprite menuRect,menuRectShop;
	/**
	 * Indexed by the global balloon index and sized by the balloon count, so only the entries for
	 * the visible page are filled.
	 */
	AnimatedSprite[] arrBtUse;
	Sprite[] arrbtUnlock;
	Text[] arrPrice;
	/**
	 * Range most recently passed to showCostumes, with the end excluded.
	 */
	int from,to;
	ShopManager shopManager;
	private MusicManager musicManager;
	/**
	 * Created in createMenuChildScene, which runs before createScoreScene reads it.
	 */
	public static HighScoreManager highScoreManager;
	/**
	 * Paging buttons are hidden by moving them off-screen to (-500,-500) rather than removing them
	 * from the menu.
	 */
	IMenuItem backShop;
	IMenuItem nextShop;
    @Override
    public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY)
    { 
        // Returning true marks the click as handled; an unknown ID returns false.
        switch(pMenuItem.getID())
        {
            case MENU_PLAY:
                SceneManager.getInstance().loadGameScene(engine);
                return true;
            case MENU_HIGHSCORE:
            	showScoreMenu();
                return true;
            case MENU_SHOP:
            	showShopMenu();
                return true;
            case MENU_SOUND:
            	configMusic();
                return true;
            case MENU_SHARE:
            	shareGame();
                return true;
            case MENU_BACK:
                showMenu();
                return true;
                case MENU_NEXT_SHOP:
                	nextShop();
                	return true;
                case MENU_BACK_SHOP:
                	backShop();
                	return true;
            default:
                return false;
        }
    }
	
	@Override
	public void createScene(){
		// Order matters: createMenuChildScene reads musicManager and createArr reads
		// balloonsManager, so createManager must run before both.
		createBackground();
		createHUD(); 
		createManager();
		createMenuChildScene();
		createArr();
	}

	@Override
	public void onBackKeyPressed() {
		// From the high score or shop scene, Back returns to the main menu; on the main menu it
		// asks before closing.
		if (getChildScene() != menuChildScene) {
			showMenu();		
		}
		else {
			showDialogVerify();
		}
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {

	}
	private void createBackground()
	{
			autoParallaxBackground = new AutoVerticalParallaxBackground(0, 0, 0, 10);		
		VerticalParallaxBackground.VerticalParallaxEntity mParallaxentity = new VerticalParallaxBackground.VerticalParallaxEntity(0,new Sprite(0, 0, resourcesManager.mParallaxLayerMenu_reigon, resourcesManager.vbom));		
		autoParallaxBackground.attachVerticalParallaxEntity(mParallaxentity);
		setBackground(autoParallaxBackground);
	}
	 
	private void createMenuChildScene(){
		menuChildScene = new MenuScene(camera);
		menuChildScene.setPosition(0, 0);
		final AnimatedSpriteMenuItem playMenuItem = new AnimatedSpriteMenuItem(MENU_PLAY, resourcesManager.playMenu_region, vbom);
		final IMenuItem shareMenuItem= new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_SHARE, resourcesManager.shareMenu_region, vbom), 1.1f, 1);
		final IMenuItem highScoreMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_HIGHSCORE, resourcesManager.highScoreMenu_region, vbom), 1.1f, 1);
		final IMenuItem shopMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_SHOP, resourcesManager.shopMenu_Reigon, vbom), 1.1f, 1); 
		soundMenuItem=new AnimatedSpriteMenuItem(MENU_SOUND, resourcesManager.soundMenu_Reigon, vbom);
		menuChildScene.addMenuItem(playMenuItem);
		menuChildScene.addMenuItem(highScoreMenuItem);
		menuChildScene.addMenuItem(shareMenuItem);
		menuChildScene.addMenuItem(shopMenuItem);
		menuChildScene.addMenuItem(soundMenuItem);
		// Disabling the menu's own background lets the parent scene's parallax background show
		// through.
		menuChildScene.setBackgroundEnabled(false);
		// Tile 0 means sound on and tile 1 means off; configMusic flips the same tiles.
		if (musicManager.getMusic()) {
			soundMenuItem.setCurrentTileIndex(0);
		}
		else {
			soundMenuItem.setCurrentTileIndex(1);
		}
		final Sprite logo = new Sprite(0, 0, resourcesManager.logoMenu_region, resourcesManager.vbom);		 
		menuChildScene.attachChild(logo);
		// An x of 240 minus half the width centres an item on x=240. The logo's bottom sits half a
		// play-button height above the play button's top: with a play height of 100 and a logo
		// height of 200, the logo spans y 100 to 300 and the play button starts at 350.
		logo.setPosition(240-logo.getWidth()/2, 400-playMenuItem.getHeight()-logo.getHeight());			
		// Bobs 10 units above and below its starting y, one second each way, forever; it reads
		// logo.getY(), so it must come after setPosition.
		logo.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveYModifier(1, logo.getY()-10, logo.getY()+10), new MoveYModifier(1, logo.getY()+10, logo.getY()-10))));
		highScoreMenuItem.setScale(1.2f);
		playMenuItem.animate(150);  	  
		highScoreMenuItem.setPosition(240-highScoreMenuItem.getWidth()/2, 10);
		playMenuItem.setPosition(240-playMenuItem.getWidth()/2, 400-playMenuItem.getHeight()/2);
		// The play button ends at 400 plus half its height, so the sound button's top lies 10 plus
		// half its own height below that.
		soundMenuItem.setPosition(240-soundMenuItem.getWidth()/2, 400+playMenuItem.getHeight()/2+10+soundMenuItem.getHeight()/2);
		// Keeps half a button width of margin on the right, mirroring the share button's
		// half-width margin on the left; both buttons have their bottom at y=730.
		shopMenuItem.setPosition(GameActivity.CAMERA_WIDTH-3*shopMenuItem.getWidth()/2, 730-shopMenuItem.getHeight());
		shareMenuItem.setPosition(shareMenuItem.getWidth()/2, 730-shareMenuItem.getHeight());
		menuChildScene.setOnMenuItemClickListener(this);
		// The long initial string reserves character capacity in the AndEngine Text, so later
		// score values of up to that length fit.
		final Text scoreText=new Text(0,0,resourcesManager.font,"Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
		scoreText.setText("0");
		highScoreMenuItem.attachChild(scoreText);
		highScoreManager=new HighScoreManager(ResourcesManager.activity);
		scoreText.setText(highScoreManager.getScore(0)+"");
		// Centred on the high score button and shifted 10 units down.
		scoreText.setPosition(highScoreMenuItem.getWidth()/2-scoreText.getWidth()/2, highScoreMenuItem.getHeight()/2-scoreText.getHeight()/2+10);
	    setChildScene(menuChildScene);
	}
	public void createScoreScene(){
		highScoreChildScene = new MenuScene(camera);
		highScoreChildScene.setPosition(0, 0);
		highScoreChildScene.setBackgroundEnabled(false);	
		highScoreChildScene.setOnMenuItemClickListener(this);
		
		// Anonymous subclass that turns on dithering before the background is drawn.
		menuRect = new Sprite(0, 0, resourcesManager.highScoreBG_region, resourcesManager.vbom) {
			
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
				
			}
		};
	
		menuRect.setPosition(0, 50);
		final IMenuItem backMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_BACK, resourcesManager.backMenu_region, resourcesManager.vbom), 1.1f, 1); 
		backMenuItem.setPosition(30, 30);
		Text[] arrScoreText=new Text[5];
		for (int i = 0; i < 5; i++) {
			Balloon balloon=Balloon.getSharedInstance(highScoreManager.getSkin(i));
			// AndEngine refuses to attach an entity that already has a parent, so the shared
			// balloon sprite is detached from any previous scene first.
			balloon.balloon.detachSelf();
			menuRect.attachChild(balloon.balloon);
			balloon.balloon.setScale(0.7f);
			// Rows are 82 units apart: row 2 puts its balloon at y=334 and its score text at
			// y=364.
			balloon.balloon.setPosition(150, 170+i*82);
			arrScoreText[i]=new Text(60,10,resourcesManager.font,"High Score:0123456789", new TextOptions(HorizontalAlign.LEFT), resourcesManager.vbom);
			arrScoreText[i].setText(highScoreManager.getScore(i)+"");
			arrScoreText[i].setPosition(250, 200+i*82);
			menuRect.attachChild(arrScoreText[i]);
		}
		
		highScoreChildScene.addMenuItem(backMenuItem);
		highScoreChildScene.attachChild(menuRect);
	}
	/**
	 * Builds the fixed shop frame: coin counter, back button, paging buttons and three divider
	 * lines. The balloon rows are added afterwards by showCostumes.
	 */
	private void createShopScreen() {
		
		shopChildScene = new MenuScene(camera);
		shopChildScene.setPosition(0, 0);
		shopChildScene.setBackgroundEnabled(false);		
		
		shopChildScene.setOnMenuItemClickListener(this);
		final AnimatedSprite coin=new AnimatedSprite(0, 0, resourcesManager.coin_region, resourcesManager.vbom);
		coin.setPosition(GameActivity.CAMERA_WIDTH-30-coin.getWidth(), 18);
		shopChildScene.attachChild(coin);
		
		coinText=new Text(0,0,resourcesManager.font,"High Score:0123456789", new TextOptions(HorizontalAlign.LEFT), resourcesManager.vbom);
		coinText.setText(shopManager.getCoin()+"");
		// Right-aligns the coin count 10 units left of the coin icon; the icon starts at
		// width-30-coinWidth and the text ends at width-40-coinWidth.
		coinText.setPosition(GameActivity.CAMERA_WIDTH-40-coin.getWidth()-coinText.getWidth(), 18);
		shopChildScene.attachChild(coinText);
		
		
		menuRectShop = new Sprite(0, 0, resourcesManager.shopBG_region, resourcesManager.vbom) {
			
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
				
			}}; 
		menuRectShop.setPosition(0, 50);
		final IMenuItem backMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_BACK, resourcesManager.backMenu_region, resourcesManager.vbom), 1.1f, 1); 
		backMenuItem.setPosition(30, 10);
		 
		shopChildScene.addMenuItem(backMenuItem);
		
		nextShop = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_NEXT_SHOP, resourcesManager.nextShop_region, resourcesManager.vbom), 1.1f, 1); 
		nextShop.setPosition(GameActivity.CAMERA_WIDTH-60-nextShop.getWidth(),450);
			
		backShop = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_BACK_SHOP, resourcesManager.backShop_region, resourcesManager.vbom), 1.1f, 1); 
		// Uses nextShop's width so both paging buttons share one x, with the back button 120 units
		// above.
		backShop.setPosition(GameActivity.CAMERA_WIDTH-60-nextShop.getWidth(),330);
		
		final Line line=new Line(100, 100, 330,100, resourcesManager.vbom);
		line.setColor(0.5f, 0.2f, 0.13f);
		final Line line2=new Line(100, 100, 330,100, resourcesManager.vbom);
		line2.setColor(0.5f, 0.2f, 0.13f);
		final Line line3=new Line(100, 100, 330,100, resourcesManager.vbom);
		line3.setColor(0.5f, 0.2f, 0.13f);
		// The dividers are 98 units apart and fall between the item rows.
		line.setPosition(125, 265);
		line2.setPosition(125, 363);
		line3.setPosition(125, 461);
		menuRectShop.attachChild(line);
		menuRectShop.attachChild(line2);
		menuRectShop.attachChild(line3);

		
		shopChildScene.attachChild(menuRectShop);
		shopChildScene.addMenuItem(nextShop); 
		shopChildScene.addMenuItem(backShop);
	}
	/**
	 * Fills rows for balloons _from up to _to, excluding _to, with j as the row on the page. An
	 * unlocked balloon (getStatus true) shows its use button. A locked one shows its price and
	 * coin, and shows the unlock button only when the coin count is strictly greater than the
	 * price: with 100 coins, a 100-coin balloon shows no unlock button. Only the visible button of
	 * each row is registered on shopHUD.
	 */
	private void showCostumes(int _from,int _to) {
		
		from=_from;
		to=_to;
		for (int i = from; i < to; i++) {
	
			int j=i-from;
			Sprite shopItem = new Sprite(0, 0, resourcesManager.shopItemMenu_Reigon, resourcesManager.vbom);
			shopItem.setPosition(100, 100+j*100+75);
			menuRectShop.attachChild(shopItem);
			// Same detach-then-attach step as in the high score list, because the balloon sprite
			// is shared.
			Balloon balloon=Balloon.getSharedInstance(i);
			balloon.balloon.detachSelf();
			balloon.balloon.setScale(0.7f);
			menuRectShop.attachChild(balloon.balloon);
			balloon.balloon.setPosition(102, 100+j*101+65);
			// The buttons are built with the global balloon index i, not the row j.
			arrBtUse[i]=new UseButton(i);
			arrBtUse[i].setScale(0.8f);
			arrBtUse[i].setPosition(370-arrBtUse[i].getWidth(),100+j*120+100);
			menuRectShop.attachChild(arrBtUse[i]);
			arrCoin[i]=new Sprite(0, 0, resourcesManager.coin_region, resourcesManager.vbom);
			arrCoin[i].setScale(0.7f);
			menuRectShop.attachChild(arrCoin[i]);
			arrPrice[i]=new Text(60,10,resourcesManager.font,"0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
			final Text name=new Text(0,0,resourcesManager.font,"0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
			menuRectShop.attachChild(name);
			menuRectShop.attachChild(arrPrice[i]);
			name.setText(balloonsManager.getName(i));
			name.setScale(0.8f);
			name.setPosition(190, 100+j*100+95);
			arrPrice[i].setText(balloonsManager.getPriceBalloons(i)+"");
			arrbtUnlock[i]=new UnlockButton(i);
			menuRectShop.attachChild(arrbtUnlock[i]);
			// Tile 1 is the default; tile 0 marks the balloon currently in use, set below.
			arrBtUse[i].setCurrentTileIndex(1);
			if (!balloonsManager.getStatus(i)) {
				 
				// Hidden elements are parked at (-500,-500) instead of being detached.
				arrBtUse[i].setPosition(-500,-500);
				arrCoin[i].setPosition(370-arrCoin[i].getWidth(),100+j*100+85);
				arrPrice[i].setPosition(370-arrPrice[i].getWidth()-arrCoin[i].getWidth()-10,100+j*100+85);
				if (shopManager.getCoin()>balloonsManager.getPriceBalloons(i)) {
					arrbtUnlock[i].setPosition(370-arrbtUnlock[i].getWidth(),100+j*100+120);
				}
				else {
					arrbtUnlock[i].setPosition(-500,-500);
				}
				shopHUD.registerTouchArea(arrbtUnlock[i]);
			}
			else {
				
				arrBtUse[i].setPosition(370-arrBtUse[i].getWidth(),100+j*100+100);
				arrCoin[i].setPosition(-500,-500);
				arrPrice[i].setPosition(-500,-500);
				arrbtUnlock[i].setPosition(-500,-500);
				shopHUD.registerTouchArea(arrBtUse[i]);
			}
			if (balloonsManager.getBalloonUse()==i) {
				arrBtUse[i].setCurrentTileIndex(0);
			}
		}
		
	}
	private void createHUD() {
		shopHUD = new HUD();
		camera.setHUD(shopHUD);
		
	} 
	private void createManager() {
		balloonsManager = new BalloonsManager(ResourcesManager.activity);
		shopManager=new ShopManager(ResourcesManager.activity);
		musicManager=new MusicManager(ResourcesManager.activity);
	}
	Sprite[] arrCoin;
	private Text coinText;
	private void createArr() {
		// Sized by the balloon count so the arrays can be indexed by global balloon index.
		arrBtUse=new AnimatedSprite[balloonsManager.getCountBalloons()];
		arrbtUnlock=new Sprite[balloonsManager.getCountBalloons()];
		arrPrice=new Text[balloonsManager.getCountBalloons()];
		
	}
	/**
	 * Replaces every manager and array with fresh instances, so each rebuilt scene starts from
	 * newly constructed managers and empty arrays.
	 */
	private void resetMenu() {
		balloonsManager = null;
		shopManager = null;
		arrBtUse = null;
		arrbtUnlock = null;
		arrPrice = null;
		arrCoin = null;
		balloonsManager = new BalloonsManager(ResourcesManager.activity);
		shopManager = new ShopManager(ResourcesManager.activity);
		musicManager = new MusicManager(ResourcesManager.activity);
		arrBtUse = new AnimatedSprite[balloonsManager.getCountBalloons()];
		arrbtUnlock = new Sprite[balloonsManager.getCountBalloons()];
		arrCoin = new Sprite[balloonsManager.getCountBalloons()];
		arrPrice = new Text[balloonsManager.getCountBalloons()];
	}
	public void showMenu() {
		// Does nothing when no child scene is attached.
		if (hasChildScene()) {			
			clearChildScene();								 
			shopHUD.clearTouchAreas(); 
			resetMenu();
			shopChildScene=null;
			highScoreChildScene=null;
			createMenuChildScene();
			setChildScene(menuChildScene);
		}
	}
	public void showScoreMenu() { 
		if (hasChildScene()) {
			clearChildScene();
			resetMenu();
			menuChildScene = null;
			shopChildScene=null;
			createScoreScene();
			// The AndEngine arguments are modal draw, update and touch; with modal draw false the
			// parent scene and its background are still drawn.
			setChildScene(highScoreChildScene,false,true,true);
		}
	}
	/**
	 * Vote opens the store listing through a market: URI and falls back to the web listing when no
	 * activity handles it. Cancel dismisses the dialog, and OK ends the process.
	 */
	private void showDialogVerify() {		
		AlertDialog alertDialog = new AlertDialog.Builder(ResourcesManager.activity).create();
		alertDialog.setTitle(ResourcesManager.activity.getString(R.string.app_name));
		alertDialog.setMessage("Are you really to close?");		 
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Vote", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				final String appPackageName = ResourcesManager.activity.getPackageName();
				try {
					ResourcesManager.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
				} catch (ActivityNotFoundException anfe) {
					ResourcesManager.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
				}						
			}
		});
		alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();    			
			}
		});		 
		alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", 
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				System.exit(0);
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});

		alertDialog.show();
	}
	public void showShopMenu() {
		
		if (hasChildScene()) {
			clearChildScene();					 
			shopHUD.clearTouchAreas(); 
			// Removes entities attached directly to this scene; the background set with
			// setBackground is not a child, so it stays.
			detachChildren();
			resetMenu();
			menuChildScene = null;  
			highScoreChildScene=null;
			createShopScreen();
			setChildScene(shopChildScene,false,true,true);
			// The first page shows balloons 0 to 3, so the back button is hidden.
			showCostumes(0,4);
			curentShop=0;
			
			if(curentShop==  0)
				backShop.setPosition(-500,-500);
		}
		// Runs even when no child scene was attached; touchEvent itself checks that the shop scene
		// is current.
		touchEvent();
	}
	/**
	 * Rebuilds the whole shop one balloon further on. With 7 balloons the last page starts at 3
	 * and shows balloons 3 to 6, and the next button is then hidden.
	 */
	public void nextShop() {
		
		clearChildScene();							 
		shopHUD.clearTouchAreas();
		detachChildren();
		resetMenu();
		menuChildScene =null;   
		highScoreChildScene=null;
		createShopScreen();
		setChildScene(shopChildScene,false,true,true);
		curentShop++;
		// curentShop is at least 1 after the increment, so the back button is always restored
		// here.
		backShop.setPosition(GameActivity.CAMERA_WIDTH-60-nextShop.getWidth(),330);
		showCostumes(curentShop,curentShop+4);
		if(curentShop==  balloonsManager.getCountBalloons()-4)
			nextShop.setPosition(-500,-500);
		touchEvent();
	}
	public void backShop() {
		
		clearChildScene();
		detachChildren();
		shopHUD.clearTouchAreas();
		resetMenu();
		menuChildScene =null;   
		highScoreChildScene=null;
		createShopScreen();
		setChildScene(shopChildScene,false,true,true);
		curentShop--;
		showCostumes(curentShop,curentShop+4);
		// The next button is restored because moving back always leaves a later page.
		nextShop.setPosition(GameActivity.CAMERA_WIDTH-60-nextShop.getWidth(),450);
		
		if(curentShop==  0)
			backShop.setPosition(-500,-500);
		touchEvent();
	}
	/**
	 * Resets the four visible rows to tile 1, then marks i with tile 0; this relies on the entries
	 * curentShop to curentShop+3 having been filled by showCostumes.
	 */
	public void userButtonAction(int i) {
		
		balloonsManager.changeBalloonUse(i);
	
		for (int j =curentShop;j<curentShop+4; j++) {
			arrBtUse[j].setCurrentTileIndex(1);
		}
		arrBtUse[i].setCurrentTileIndex(0);
	}
	public void unlockButtonAction(int i) {
		 
		// Once paid, the price, coin and unlock button are hidden, the balloon is marked unlocked,
		// and the touch area moves from the unlock button to the use button.
		if (shopManager.isEnoughCoin(balloonsManager.getPriceBalloons(i))) {			 
			shopManager.reduceCoin(balloonsManager.getPriceBalloons(i));
			arrPrice[i].setPosition(-500,-500);
			arrCoin[i].setPosition(-500,-500);
			arrbtUnlock[i].setPosition(-500,-500);
			balloonsManager.changeStatus(i);
			shopHUD.unregisterTouchArea(arrbtUnlock[i]);
			// Places the use button in the balloon's row, 20 units lower than showCostumes would:
			// i=5 on page 3 is row 2, giving y=420.
			arrBtUse[i].setPosition(370-arrBtUse[i].getWidth(),100+(i-curentShop)*100+100+20);
			coinText.setText(shopManager.getCoin()+"");
			shopHUD.registerTouchArea(arrBtUse[i]);
		}
	}
	/**
	 * Every rebuild creates a new shopChildScene, so nextShop, backShop and showShopMenu each call
	 * this to install the swipe listener again.
	 */
	public void touchEvent() {
		
		if (getChildScene() == shopChildScene) {
			shopChildScene.setOnSceneTouchListener(new IOnSceneTouchListener() {
				@Override
				public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
					switch (pSceneTouchEvent.getAction()) {
						case TouchEvent.ACTION_DOWN:
							actionDown(pSceneTouchEvent);
							break;
						case TouchEvent.ACTION_UP:
							actionUp(pSceneTouchEvent);
							break;
					}
					// Returns true for every action, so the scene consumes all touches.
					return true;
				}
			});
		}
	}
	/**
	 * Minimum vertical travel, in scene units, for a drag to count as a swipe.
	 */
	private final float SWIPE_OFFSET_Y=100;
	private float startTouchY;
	private void actionDown(final TouchEvent pSceneTouchEvent) {
		startTouchY=pSceneTouchEvent.getY();
	}
	// A downward swipe shows the previous shop page, an upward swipe the next one.
	private void actionUp(final TouchEvent pSceneTouchEvent) {
		// Touching down at y=500 and lifting at y=620 gives 120, which is over 100, so the
		// previous page is shown when one exists.
		if ((pSceneTouchEvent.getY()-startTouchY)>SWIPE_OFFSET_Y)
	    {
			if (curentShop>0) {
				backShop();
			}
        
	    }
	   else if ((startTouchY-pSceneTouchEvent.getY())>SWIPE_OFFSET_Y)
	    {
		   // Uses the same bound at which nextShop hides its button, so a swipe never goes past
		   // the last page.
		   if (curentShop<balloonsManager.getCountBalloons()-4) {
				nextShop();
			}
	    }
		
	}
	/**
	 * Sends the store link as plain text through a chooser, so the user picks the app to share
	 * with.
	 */
	private void shareGame() {

		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");

		String shareBody = "https://play.google.com/store/apps/details?id="+ResourcesManager.activity.getPackageName();
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, ResourcesManager.activity.getString(R.string.app_name));
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		ResourcesManager.activity.startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}
	private void configMusic() {
		 
		// Builds a fresh manager to read the current setting, toggles it, and shows the tile for
		// the new state: if music was on, the button switches to tile 1.
		musicManager=new MusicManager(ResourcesManager.activity);
		if (musicManager.getMusic()) {
			musicManager.changeStatus();
			soundMenuItem.setCurrentTileIndex(1);
		}
		else {
			musicManager.changeStatus();
			soundMenuItem.setCurrentTileIndex(0);
		}
	}
}
