/*
 * Runs one round of a tilt-steered balloon game. The scene builds a HUD with score, countdown and
 * pause button, then registers repeating TimerHandlers that spawn pooled hazards (bees, birds,
 * lightning clouds, planes) and pickups (coins, jewels, time bonuses, missiles), each kept in its
 * own LinkedList. A per-frame update handler walks those lists. It recycles what has left the
 * screen and reacts to contact with the balloon: pickups add score or seconds, a missile gives a
 * short shield with a burst of faster spawning, and an unshielded hazard ends the round through an
 * explosion. Accelerometer readings stored by onSensorChanged are applied to the balloon each
 * frame by updateSpritePosition. Difficulty rises through shared speed and spawn-delay fields that
 * timers lower and resetSpawn pushes into the spawn handlers, while pause and end menus are modal
 * child scenes that the public button actions resume, restart or leave.
 */
package com.syredex.balloonadvanture.scene;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;

import com.badlogic.gdx.math.Vector2;
import com.syredex.balloonadvanture.base.BaseScene;
import com.syredex.balloonadvanture.manager.BalloonsManager;
import com.syredex.balloonadvanture.manager.HighScoreManager;
import com.syredex.balloonadvanture.manager.MusicManager;
import com.syredex.balloonadvanture.manager.ResourcesManager;
import com.syredex.balloonadvanture.manager.SceneManager;
import com.syredex.balloonadvanture.manager.ShopManager;
import com.syredex.balloonadvanture.modifer.Modifer;
import com.syredex.balloonadvanture.object.Balloon;
import com.syredex.balloonadvanture.object.BalloonBonus;
import com.syredex.balloonadvanture.object.Bee;
import com.syredex.balloonadvanture.object.Bird;
import com.syredex.balloonadvanture.object.Cloud;
import com.syredex.balloonadvanture.object.CloudBig;
import com.syredex.balloonadvanture.object.Coin;
import com.syredex.balloonadvanture.object.CollideCoin;
import com.syredex.balloonadvanture.object.EffectTime;
import com.syredex.balloonadvanture.object.GameMenu;
import com.syredex.balloonadvanture.object.Jewel;
import com.syredex.balloonadvanture.object.Missile;
import com.syredex.balloonadvanture.object.PauseButton;
import com.syredex.balloonadvanture.object.PlaneLeft;
import com.syredex.balloonadvanture.object.PlaneRight;
import com.syredex.balloonadvanture.object.Time;
import com.syredex.balloonadvanture.objectpool.BeePool;
import com.syredex.balloonadvanture.objectpool.BirdPool;
import com.syredex.balloonadvanture.objectpool.CloudPool;
import com.syredex.balloonadvanture.objectpool.CoinPool;
import com.syredex.balloonadvanture.objectpool.CollideCoinPool;
import com.syredex.balloonadvanture.objectpool.EffectTimePool;
import com.syredex.balloonadvanture.objectpool.JewelPool;
import com.syredex.balloonadvanture.objectpool.MissilePool;
import com.syredex.balloonadvanture.objectpool.PlaneLeftPool;
import com.syredex.balloonadvanture.objectpool.PlaneRightPool;
import com.syredex.balloonadvanture.objectpool.TimePool;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.background.AutoVerticalParallaxBackground;
import org.andengine.entity.scene.background.VerticalParallaxBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

/**
 * Also receives accelerometer events itself as the SensorEventListener registered in loadSensor;
 * the listener is unregistered only in backButtonAction.
 */
public class GameScene extends BaseScene implements SensorEventListener {
    /**
     * Logical screen size used for spawn ranges, off-screen tests and the balloon's movement
     * limits; falling sprites are recycled once their y reaches CAMERA_HEIGHT.
     */
    private static final int CAMERA_WIDTH = 480;
    private static final int CAMERA_HEIGHT = 800;
    /**
     * Seconds on the countdown at the start of a round, and also the ceiling that increaseToTime
     * clamps to.
     */
    private static final int STARTTIME = 30;


    private HUD gameHUD;
    private Text scoreText;
    private PauseButton pauseButton;
    public Balloon balloon;
    //timer
    private Text timeText;
    /**
     * Shown in scoreText; at game over it is banked as shop coins and offered to the high-score
     * table.
     */
    private int score = 0;
    /**
     * Remaining seconds; the count timer lowers it by one each second and the round ends when it
     * equals exactly 0.
     */
    private int time = STARTTIME;
    private GameMenu gameMenu;
    private BalloonBonus balloonBonus;
    /**
     * Kept as fields so resetSpawn can change their intervals and resetHandler can restart their
     * countdowns; each is built once from createScene and reused across restarts.
     */
    private TimerHandler bigCloudHandler, beeHandler, birdHandler, cloudhandler, timeHandler, countTimerHandler, speedUpHandler, speedSpawnHandler, coinHandler, bonusHandler, planeHandler, missileHandler;
    //LinkedList to save Enemy and add attach
    private LinkedList<Bee> beeToBeAdded;
    /**
     * Each list holds the pooled objects of one kind currently in the scene; the collide handler
     * removes entries as they leave or are collected, and resetObject returns the rest to their
     * pools.
     */
    private LinkedList<Bird> birdToBeAdded;
    private LinkedList<Coin> coinToBeAdded;
    private LinkedList<Jewel> jewelToBeAdded;
    private LinkedList<Cloud> cloudToBeAdded;
    private LinkedList<Time> timeToBeAdded;
    private LinkedList<PlaneLeft> planeLeftToBeAdded;
    private LinkedList<PlaneRight> planeRightToBeAdded;
    private LinkedList<CollideCoin> animationToBeAdded;
    private LinkedList<EffectTime> effectTimeToBeAdded;
    private LinkedList<Missile> missileToBeAdded;
    private PhysicsWorld physicsWorld;
    private HighScoreManager highscore;
    /**
     * Set when the round ends by timeout or by a hit; while true the tilt handler stops moving the
     * balloon and the back key no longer opens the pause menu.
     */
    boolean gameOver = false;
    private ShopManager shopManager;
    private Vibrator vibrator;
    private MusicManager musicManager;
    private CloudBig cloudBig;
    /**
     * Becomes true the first time a big cloud is shown and is cleared only by resetValues, so
     * playButtonAction re-attaches the cloud overlay after every later resume in that round.
     */
    private boolean isBigClouds = false;
    private boolean isDarkLane = false;
    /**
     * True from the bonus timer's tick until the bonus balloon's x equals its negative width;
     * while true the coin-bonus timer keeps dropping jewels.
     */
    private boolean isBonus = false;
    private float hideDarkLane;

    //parallax
    AutoVerticalParallaxBackground autoParallaxBackground;
    /**
     * Hold the coins most recently spawned by addCoin, reassigned on each call.
     */
    Coin coin, coin2, coin3;


    //for speed up
    public float speedBee, speedBird, speedClouds, speedCoin, speedTime, speedPlane;
    /**
     * Copies taken by speedUp so speedNormal can bring back the ramped values when the burst ends.
     */
    public float speedBeeSave, speedBirdSave, speedCloudsSave, speedCoinSave, speedTimeSave, speedPlaneSave;
    /**
     * Number of spawn-delay steps applied so far by the speed-spawn timer, which stops at 5.
     */
    int speedSpawn;
    int speedSpawnSave;
    /**
     * Ticks of the speed-up timer applied so far, which stops at 75; the Save copy is restored
     * together with the speeds.
     */
    int speedUpCount, speedUpCountSave;
    /**
     * Current spawn intervals in seconds; createInit reads them only once, so later changes reach
     * the handlers only through setTimerSeconds in resetSpawn or in the speed-spawn timer.
     */
    private float BEESPAWN, BIRDSPAWN, CLOUDSPAWN, COINSPAWN, TIMELIFTSPAWN, PLANESPAWN;
    private float BEESPAWNSAVE, BIRDSPAWNSAVE, CLOUDSPAWNSAVE, COINSPAWNSAVE, TIMELIFTSPAWNSAVE, PLANESPAWNSAVE;
    /**
     * Last accelerometer x and y readings truncated to whole numbers, read on every frame by
     * updateSpritePosition.
     */
    public int accellerometerSpeedX;
    public int accellerometerSpeedY;
    private SensorManager sensorManager;
    /**
     * Balloon position kept as integers across frames and clamped to the play area; seeded from
     * the sprite in initBalloon.
     */
    private int sX, sY;
    //effect
    private int shieldTimeCount;
    /**
     * Game overs shown since the scene was created; an interstitial ad is requested whenever it is
     * even before being incremented.
     */
    private int dieCount;


    /**
     * Builds the round in a fixed order: HUD before resetValues (which writes its texts), lists
     * before resetObject (which walks them), resetSpeed before createInit (which reads the spawn
     * delays), and every handler before resetSpawn and resetHandler, which call methods on each
     * handler field.
     */
    @Override
    public void createScene() {
        createBackground();
        createHUD();
        createPhysics();
        initManager();
        playBackGroundMusic();
        initBalloon();
        initCoin();
        loadSensor();
        time = STARTTIME;
        //create the object lists
        initListSprite();
        resetValues();
        resetObject();
        resetSpeed();
        // Creates the six spawn timers with the base delays set by resetSpeed just above.
        createInit(BEESPAWN, BIRDSPAWN, COINSPAWN, CLOUDSPAWN, TIMELIFTSPAWN, PLANESPAWN);
        createCloudBig();
        // The bonus balloon must exist before the coin-bonus timer first reads its position.
        addBonus();
        createBigCloudsHandler();
        createCountTimeHandler();
        createCollideHandler();
        createSpeedUpHandler();
        createSpeedSpawnHandler();
        createBonusHandler();
        createCoinBonusHandler();
        createMissileHandler();
        createShieldHandler();
        resetSpawn();
        resetHandler();
        // The banner ad is hidden during play; the pause and game-over menus show it again.
        ResourcesManager.activity.setAdMobInVisibile();
        dieCount = 0;
    }

    @Override
    public void onBackKeyPressed() {
        // After game over the end menu is already up, so the back key does nothing here.
        if (!gameOver) {
            pauseButtonAction();
        }
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_GAME;
    }

    @Override
    public void disposeScene() {
        // Only the HUD is taken off the camera; the sensor listener is removed separately in
        // backButtonAction.
        camera.setHUD(null);
    }

    /**
     * Score text sits at x 60 and the countdown at x 240 on the top row, next to the icons placed
     * by initCoin.
     */
    private void createHUD() {
        gameHUD = new HUD();
        //create text Score
        scoreText = new Text(60, 10, resourcesManager.font, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
        // The placeholder passed to the constructor only sets the Text's capacity in AndEngine, 17
        // characters here, and is replaced at once.
        scoreText.setText("0");
        gameHUD.attachChild(scoreText);
        //create text time
        timeText = new Text(240, 10, resourcesManager.font, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
        // Same placeholder, used only to size the buffer for the countdown digits.
        timeText.setText("0");
        gameHUD.attachChild(timeText);

        //create Pause Button
        pauseButton = new PauseButton();
        // Right-aligned with a 10 px margin, 5 px from the top.
        pauseButton.setPosition(camera.getWidth() - pauseButton.getWidth() - 10, 5);
        gameHUD.attachChild(pauseButton);
        // Registered as a touch area here and unregistered whenever a menu opens, so it cannot be
        // pressed beneath a menu.
        gameHUD.registerTouchArea(pauseButton);
        camera.setHUD(gameHUD);
        // Looked up once and used for the 500 ms buzz on each fatal hit.
        vibrator = (Vibrator) ResourcesManager.activity.getSystemService(Context.VIBRATOR_SERVICE);
    }

    private void initManager() {
        highscore = new HighScoreManager(ResourcesManager.activity);
        shopManager = new ShopManager(ResourcesManager.activity);
    }

    private void initListSprite() {
        beeToBeAdded = new LinkedList<Bee>();
        birdToBeAdded = new LinkedList<Bird>();
        coinToBeAdded = new LinkedList<Coin>();
        jewelToBeAdded = new LinkedList<Jewel>();
        timeToBeAdded = new LinkedList<Time>();
        planeLeftToBeAdded = new LinkedList<PlaneLeft>();
        planeRightToBeAdded = new LinkedList<PlaneRight>();
        animationToBeAdded = new LinkedList<CollideCoin>();
        cloudToBeAdded = new LinkedList<Cloud>();
        effectTimeToBeAdded = new LinkedList<EffectTime>();
        missileToBeAdded = new LinkedList<Missile>();
    }

    private void increaseToTime(int number) {
        time += number;
        // Clamped to STARTTIME: with 25 seconds left a 10-second pickup gives 35, which becomes
        // 30.
        if (time > STARTTIME) {
            time = STARTTIME;
        }
        timeText.setText("" + time);
    }

    /**
     * No lower bound here; the count timer ends the round when the value reaches 0.
     */
    private void reduceToTime(int number) {
        time -= number;
        timeText.setText("" + time);
    }

    /**
     * Coins add 1 and jewels 10; the text is rewritten on every change.
     */
    private void addToScore(int points) {
        score += points;
        scoreText.setText("" + score);
    }

    private void createPhysics() {
        // Steps 60 fixed times per second with gravity pointing down the screen at standard Earth
        // gravity; registering it on the scene makes it advance with each scene update.
        physicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, SensorManager.GRAVITY_EARTH), false);
        registerUpdateHandler(physicsWorld);
    }

    /**
     * Builds a fresh auto-scrolling background at speed 100 with a static back layer and a layer
     * moving at factor -2; called at start, on restart and when the shield ends, to undo the fast
     * variant.
     */
    private void createBackground() {
        if (autoParallaxBackground != null) {
            autoParallaxBackground = null;
        }
        autoParallaxBackground = new AutoVerticalParallaxBackground(0.00f, 0.00f, 0.00f, 100.0f);
        VerticalParallaxBackground.VerticalParallaxEntity mParallaxentity = new VerticalParallaxBackground.VerticalParallaxEntity(0.0f, new Sprite(0, 0, resourcesManager.mParallaxLayerBack_reigon, resourcesManager.vbom));
        VerticalParallaxBackground.VerticalParallaxEntity mParallaxentity1 = new VerticalParallaxBackground.VerticalParallaxEntity(-2.0f, new Sprite(0, 0, resourcesManager.mParallaxLayerBack_reigon1, resourcesManager.vbom));
        autoParallaxBackground.attachVerticalParallaxEntity(mParallaxentity);
        autoParallaxBackground.attachVerticalParallaxEntity(mParallaxentity1);
        setBackground(autoParallaxBackground);
    }

    /**
     * Same layers, but auto-scroll speed 400, four times the normal rate, used while a missile
     * shield is active.
     */
    private void createSpeedUpBackground() {
        if (autoParallaxBackground != null) {
            autoParallaxBackground = null;
        }
        autoParallaxBackground = new AutoVerticalParallaxBackground(0.00f, 0.00f, 0.00f, 400.0f);
        VerticalParallaxBackground.VerticalParallaxEntity mParallaxentity = new VerticalParallaxBackground.VerticalParallaxEntity(0.0f, new Sprite(0, 0, resourcesManager.mParallaxLayerBack_reigon, resourcesManager.vbom));
        VerticalParallaxBackground.VerticalParallaxEntity mParallaxentity1 = new VerticalParallaxBackground.VerticalParallaxEntity(-2.0f, new Sprite(0, 0, resourcesManager.mParallaxLayerBack_reigon1, resourcesManager.vbom));
        autoParallaxBackground.attachVerticalParallaxEntity(mParallaxentity);
        autoParallaxBackground.attachVerticalParallaxEntity(mParallaxentity1);
        setBackground(autoParallaxBackground);
    }

    /**
     * Runs on every scene update and walks each tracked list in turn, recycling what left the
     * screen and applying the effect of touching the balloon; removal goes through Iterator.remove
     * so the lists can shrink while being walked.
     */
    private void createCollideHandler() {
        registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void reset() {
            }

            @Override
            public void onUpdate(float pSecondsElapsed) {

                Iterator<Coin> coins = coinToBeAdded.iterator();
                while (coins.hasNext()) {
                    Coin _coin = coins.next();
                    // An item whose top has reached the bottom edge is recycled.
                    if (_coin.coin.getY() >= CAMERA_HEIGHT) {
                        CoinPool.sharedCoinPool().recyclePoolItem(_coin);
                        coins.remove();
                    }
                    // A collected coin is recycled at once, scores 1 and leaves a collect effect
                    // about two thirds of the way down its sprite.
                    if (_coin.coin.collidesWith(balloon.balloon)) {
                        CoinPool.sharedCoinPool().recyclePoolItem(_coin);
                        coins.remove();
                        addToScore(1);
                        startCoinAnimation(_coin.coin.getX(), _coin.coin.getY() + 2 * _coin.coin.getHeight() / 3);
                    }
                }
                Iterator<Jewel> jewels = jewelToBeAdded.iterator();
                while (jewels.hasNext()) {
                    Jewel _jewel = jewels.next();
                    if (_jewel.jewel.getY() >= CAMERA_HEIGHT) {
                        JewelPool.sharedJewelPool().recyclePoolItem(_jewel);
                        jewels.remove();
                    }
                    // Jewels behave like coins but score 10.
                    if (_jewel.jewel.collidesWith(balloon.balloon)) {
                        JewelPool.sharedJewelPool().recyclePoolItem(_jewel);
                        jewels.remove();
                        addToScore(10);
                        startCoinAnimation(_jewel.jewel.getX(), _jewel.jewel.getY() + 2 * _jewel.jewel.getHeight() / 3 );
                    }
                }
                Iterator<Missile> missiles = missileToBeAdded.iterator();
                while (missiles.hasNext()) {
                    Missile _missile = missiles.next();
                    if (_missile.missile.getY() >= CAMERA_HEIGHT) {
                        MissilePool.sharedMissilePool().recyclePoolItem(_missile);
                        missiles.remove();
                    }
                    // A missile is a pickup: it turns on the shield, clears every falling coin and
                    // jewel, switches to the fast background and installs the burst speeds and
                    // delays, which resetSpawn applies to the timers at once.
                    if (_missile.missile.collidesWith(balloon.balloon)) {
                        MissilePool.sharedMissilePool().recyclePoolItem(_missile);
                        missiles.remove();
                        showShield();
                        clearCoin();
                        createSpeedUpBackground();
                        speedUp();
                        resetSpawn();
                        startCoinAnimation(_missile.missile.getX(), _missile.missile.getY() + 2 * _missile.missile.getHeight() / 3 );
                    }
                }
                Iterator<Time> times = timeToBeAdded.iterator();
                while (times.hasNext()) {
                    Time _time = times.next();
                    if (_time.time.getY() >= CAMERA_HEIGHT) {
                        TimePool.sharedTimePool().recyclePoolItem(_time);
                        times.remove();
                    }
                    // Adds 10 seconds, capped at 30, and plays both the time and the coin effect
                    // from a third of the way down the sprite.
                    if (_time.time.collidesWith(balloon.balloon)) {
                        TimePool.sharedTimePool().recyclePoolItem(_time);
                        times.remove();
                        increaseToTime(10);
                        startTimeAnimation(_time.time.getX(), _time.time.getY() + _time.time.getHeight() / 3);
                        startCoinAnimation(_time.time.getX(), _time.time.getY() + _time.time.getHeight() / 3);
                    }
                }
                Iterator<Cloud> clouds = cloudToBeAdded.iterator();
                while (clouds.hasNext()) {
                    Cloud _cloud = clouds.next();
                    if (_cloud.cloud.getY() >= CAMERA_HEIGHT) {
                        CloudPool.sharedCloudPool().recyclePoolItem(_cloud);
                        clouds.remove();
                    }
                    // Only the lightning under a cloud is dangerous, and only while the shield is
                    // off; the cloud stays in its list, and the round ends through detachBalloon
                    // and the explosion.
                    if (_cloud.lighting.collidesWith(balloon.balloon) && !balloon.isShield) {
                        startBlastAnimation(balloon.balloon.getX(), balloon.balloon.getY());
                        detachBalloon();
                        gameOverMusic();
                        vibrator.vibrate(500);
                    }
                }
                // Effects are recycled once they fall to the height of the balloon's tail rather
                // than the screen bottom.
                Iterator<CollideCoin> animations = animationToBeAdded.iterator();
                while (animations.hasNext()) {
                    CollideCoin _animation = animations.next();
                    if (_animation.animation.getY() >= balloon.balloonTail.getY()) {
                        CollideCoinPool.sharedCollideCoinPool().recyclePoolItem(_animation);
                        animations.remove();
                    }
                }
                Iterator<EffectTime> effectTimes = effectTimeToBeAdded.iterator();
                while (effectTimes.hasNext()) {
                    EffectTime _effectTime = effectTimes.next();
                    if (_effectTime.animation.getY() >= balloon.balloonTail.getY()) {
                        EffectTimePool.sharedEffectTimePool().recyclePoolItem(_effectTime);
                        effectTimes.remove();
                    }
                }
                Iterator<Bee> bees = beeToBeAdded.iterator();
                while (bees.hasNext()) {
                    Bee _bee = bees.next();
                    if (_bee.bee.getY() >= CAMERA_HEIGHT) {
                        BeePool.sharedBeePool().recyclePoolItem(_bee);
                        bees.remove();
                    }
                    // Bees, birds and planes end the round the same way as lightning; the hazard
                    // itself is not removed.
                    if (_bee.bee.collidesWith(balloon.balloon) && !balloon.isShield) {
                        startBlastAnimation(balloon.balloon.getX(), balloon.balloon.getY());
                        detachBalloon();
                        gameOverMusic();
                        vibrator.vibrate(500);
                    }
                }
                Iterator<Bird> birds = birdToBeAdded.iterator();
                while (birds.hasNext()) {
                    Bird _bird = birds.next();
                    if (_bird.bird.getY() >= CAMERA_HEIGHT) {
                        BirdPool.sharedBirdPool().recyclePoolItem(_bird);
                        birds.remove();
                    }
                    if (_bird.bird.collidesWith(balloon.balloon) && !balloon.isShield) {
                        startBlastAnimation(balloon.balloon.getX(), balloon.balloon.getY());
                        detachBalloon();
                        gameOverMusic();
                        vibrator.vibrate(500);
                    }
                }
                // Left planes travel toward negative x, so they are recycled once fully past the
                // left edge.
                Iterator<PlaneLeft> planeLefts = planeLeftToBeAdded.iterator();
                while (planeLefts.hasNext()) {
                    PlaneLeft _planeLeft = planeLefts.next();
                    if (_planeLeft.plane.getX() <= -_planeLeft.plane.getWidth()) {
                        PlaneLeftPool.sharedPlanePool().recyclePoolItem(_planeLeft);
                        planeLefts.remove();
                    }
                    if (_planeLeft.plane.collidesWith(balloon.balloon) && !balloon.isShield) {
                        startBlastAnimation(balloon.balloon.getX(), balloon.balloon.getY());
                        detachBalloon();
                        gameOverMusic();
                        vibrator.vibrate(500);
                    }
                }
                Iterator<PlaneRight> planeRights = planeRightToBeAdded.iterator();
                while (planeRights.hasNext()) {
                    PlaneRight _planeRight = planeRights.next();
                    // Right planes travel toward CAMERA_WIDTH and are recycled on reaching it; for
                    // both kinds only the near plane sprite is tested for contact, never
                    // plane_far.
                    if (_planeRight.plane.getX() >= CAMERA_WIDTH) {
                        PlaneRightPool.sharedPlanePool().recyclePoolItem(_planeRight);
                        planeRights.remove();
                    }
                    if (_planeRight.plane.collidesWith(balloon.balloon) && !balloon.isShield) {
                        startBlastAnimation(balloon.balloon.getX(), balloon.balloon.getY());
                        detachBalloon();
                        gameOverMusic();
                        vibrator.vibrate(500);
                    }
                }
            }
        });
    }

    private void createSpeedUpHandler() {
        // Every second, for the first 75 ticks, shortens each movement duration by 0.02 (planes by
        // 0.01): a bee's 3.0 reaches 1.5 after 75 seconds and a plane's 2.0 reaches 1.25. The
        // value is passed by copy at spawn, so only sprites spawned later see it.
        speedUpHandler = new TimerHandler(1, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                if (speedUpCount < 75) {
                    speedUpCount++;
                    speedBee = speedBee - 0.02f;
                    speedClouds = speedClouds - 0.02f;
                    speedBird = speedBird - 0.02f;
                    speedCoin = speedCoin - 0.02f;
                    speedTime = speedTime - 0.02f;
                    speedPlane = speedPlane - 0.01f;
                }
            }
        });
        registerUpdateHandler(speedUpHandler);
    }

    private void createSpeedSpawnHandler() {
        // Every 10.5 seconds, up to 5 times, shortens the spawn intervals and applies them at
        // once: after all steps (52.5 s) bees spawn every 3.0 s instead of 6.0, birds 4.0 instead
        // of 8.0, clouds 5.0 instead of 10.0, coins about 0.2 instead of 0.8 and planes 12.5
        // instead of 15.0, while time pickups stay at 1.5.
        speedSpawnHandler = new TimerHandler(10.5f, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                if (speedSpawn < 5) {
                    speedSpawn++;
                    BEESPAWN = BEESPAWN - 0.6f;
                    BIRDSPAWN = BIRDSPAWN - 0.8f;
                    CLOUDSPAWN = CLOUDSPAWN - 1.0f;
                    COINSPAWN = COINSPAWN - 0.12f;
                    TIMELIFTSPAWN = 1.5f;
                    PLANESPAWN = PLANESPAWN - 0.5f;
                    cloudhandler.setTimerSeconds(CLOUDSPAWN);
                    beeHandler.setTimerSeconds(BEESPAWN);
                    birdHandler.setTimerSeconds(BIRDSPAWN);
                    timeHandler.setTimerSeconds(TIMELIFTSPAWN);
                    coinHandler.setTimerSeconds(COINSPAWN);
                    planeHandler.setTimerSeconds(PLANESPAWN);
                }
            }
        });
        registerUpdateHandler(speedSpawnHandler);
    }

    /**
     * Each spawn timer reads its speed field when it fires, so the ramp and the shield burst
     * change later spawns without the handler being rebuilt.
     */
    private void createCloudsHandler(float mClouspawndelay) {
        cloudhandler = new TimerHandler(mClouspawndelay, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                addClouds(speedClouds);
            }
        });
        registerUpdateHandler(cloudhandler);
    }

    private void createBeeTimeHandler(float mBeespawndelay) {
        beeHandler = new TimerHandler(mBeespawndelay, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                addBee(speedBee);
            }
        });
        registerUpdateHandler(beeHandler);
    }

    /**
     * Planes use speedPlane, which the ramp lowers half as fast as the other speeds.
     */
    private void createPlaneTimeHandler(float mPlanespawndelay) {
        planeHandler = new TimerHandler(mPlanespawndelay, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                addPlane(speedPlane);
            }
        });
        registerUpdateHandler(planeHandler);
    }

    private void createBirdTimeHandler(float mBirdspawndelay) {
        birdHandler = new TimerHandler(mBirdspawndelay, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                addBird(speedBird);
            }
        });
        registerUpdateHandler(birdHandler);
    }

    private void createCoinTimeHandler(float mCoinspawndelay) {
        coinHandler = new TimerHandler(mCoinspawndelay, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                addCoin(speedCoin);
            }
        });
        registerUpdateHandler(coinHandler);
    }

    private void createTimeHandler(float mTimespawndelay) {
        timeHandler = new TimerHandler(mTimespawndelay, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                addTime(speedTime);
            }
        });
        registerUpdateHandler(timeHandler);
    }

    /**
     * Fires every 40 seconds on an interval that resetSpawn never changes, and moves the missile
     * with speedTime.
     */
    private void createMissileHandler() {
        missileHandler = new TimerHandler(40, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                addMissile(speedTime);
            }
        });
        registerUpdateHandler(missileHandler);
    }

    /**
     * Stores each new handler in its field, which resetSpawn, resetHandler and the speed-spawn
     * timer rely on later.
     */
    private void createInit(float BeeTime, float BirdTime, float Cointime, float CloudsTime, float TimeLife, float PlanesTime) {
        createBeeTimeHandler(BeeTime);
        createBirdTimeHandler(BirdTime);
        createCoinTimeHandler(Cointime);
        createCloudsHandler(CloudsTime);
        createTimeHandler(TimeLife);
        createPlaneTimeHandler(PlanesTime);
    }

    private void createCountTimeHandler() {
        countTimerHandler = null;
        // Ticks once a second: takes off one second, colours the text white from 20 up, yellow
        // from 10 to 19 and red below 10, and at exactly 0 ends the round.
        countTimerHandler = new TimerHandler(1f, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                reduceToTime(1);
                if (time < 10) {
                    timeText.setColor(Color.RED);
                }
                if (time < 20 && time >= 10) {
                    timeText.setColor(Color.YELLOW);
                }
                if (time >= 20) {
                    timeText.setColor(Color.WHITE);
                }
                // displayGameOver sets the menu as a modal-update child scene, which in AndEngine
                // stops this scene's own update handlers, so this timer does not keep counting
                // below zero while the menu is up.
                if (time == 0) {
                    gameOver = true;
                    displayGameOver();
                }
            }
        });
        registerUpdateHandler(countTimerHandler);
    }

    private void createBigCloudsHandler() {
        // Every 20 seconds makes a new big cloud and shows it as a non-modal child scene, so play
        // goes on beneath it.
        bigCloudHandler = new TimerHandler(20f, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                showCloudBig();
            }
        });
        registerUpdateHandler(bigCloudHandler);
    }

    private void createBonusHandler() {
        // Every 50 seconds starts the bonus balloon's movement, turns on jewel dropping and
        // restarts the elapsed time of each handler listed in resetHandler, including this one and
        // the countdown clock.
        bonusHandler = new TimerHandler(50f, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                balloonBonus.modifer();
                isBonus = true;
                resetHandler();
            }
        });
        registerUpdateHandler(bonusHandler);
    }

    private void createShieldHandler() {
        // Held only in a local variable, so resetHandler never restarts it; it checks the shield
        // once a second for the whole life of the scene.
        TimerHandler shieldHandler = new TimerHandler(1, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                if (balloon.isShield) {
                    shieldTimeCount++;
                }
                // At the third shielded second the saved speeds and delays come back; speedNormal
                // also restores speedSpawn and speedUpCount, so ramp steps taken during the burst
                // are dropped along with the burst values.
                if (shieldTimeCount == 3) {
                    speedNormal();
                    resetSpawn();
                }
                // At the fifth, the shield and fire tail are hidden, the count starts over and the
                // normal-speed background is rebuilt.
                if (shieldTimeCount == 5) {
                    hideShield();
                    shieldTimeCount = 0;
                    createBackground();
                }
            }
        });
        registerUpdateHandler(shieldHandler);
    }

    private void createCoinBonusHandler() {
        // This local of the same name hides the bonusHandler field, so resetHandler restarts the
        // 50-second timer above, not this 0.15-second one.
        TimerHandler bonusHandler = new TimerHandler(0.15f, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                // Jewel drops stop when the bonus balloon's x equals its negative width exactly,
                // its position fully off the left edge.
                if (balloonBonus.balloon.getX() == -balloonBonus.balloon.getWidth()) {
                    isBonus = false;
                }

                if (isBonus) {
                    // Drops a jewel from the bonus balloon's bottom centre, about 6.7 times per
                    // second while the bonus lasts.
                    addCoinBonus(balloonBonus.balloon.getX() + balloonBonus.balloon.getWidth() / 2, balloonBonus.balloon.getY() + balloonBonus.balloon.getHeight());
                }
            }
        });
        registerUpdateHandler(bonusHandler);
    }




    //add Enemy
    public void addTime(float timeMove) {
        // A fresh Random per call; nextInt(5) == 0 makes about one call in five spawn a time
        // pickup.
        Random random = new Random();
        int visiable = random.nextInt(5);
        if (visiable == 0) {
            // x lies in [0, 480 minus the region width), so the pickup never overhangs the right
            // edge; it starts fully above the top edge.
            int timeX = random.nextInt((int) (CAMERA_WIDTH - resourcesManager.time_region.getWidth()));
            Time time = TimePool.sharedTimePool().obtainPoolItem();
            time.time.setPosition(timeX, -time.time.getHeight());
            time.time.setVisible(true);
            // A pooled sprite may still have a parent, and AndEngine refuses to attach an entity
            // that already has one, so each spawn detaches before attaching.
            time.time.detachSelf();
            attachChild(time.time);
            timeToBeAdded.add(time);
            Modifer.createVerticalTBModifer(timeMove, time.time);
        }
    }

    /**
     * Unlike addTime, always spawns one missile at a random x, falling from just above the top
     * edge.
     */
    public void addMissile(float timeMove) {
        Random random = new Random();
        int timeX = random.nextInt((int) (CAMERA_WIDTH - resourcesManager.missile_region.getWidth()));
        Missile missile = MissilePool.sharedMissilePool().obtainPoolItem();
        missile.missile.setPosition(timeX, -missile.missile.getHeight());
        missile.missile.setVisible(true);
        missile.missile.detachSelf();
        attachChild(missile.missile);
        missileToBeAdded.add(missile);
        Modifer.createVerticalTBModifer(timeMove, missile.missile);
    }

    /**
     * Reattaches the shared balloon of the type chosen through BalloonsManager; on restart the
     * previous balloon's four sprites are detached first.
     */
    private void initBalloon() {
        if (balloon != null) {
            detachChild(balloon.balloon);
            detachChild(balloon.balloonTail);
            detachChild(balloon.shield);
            detachChild(balloon.balloonTailFire);
        }
        BalloonsManager balloonsManager = new BalloonsManager(ResourcesManager.activity);
        balloon = Balloon.getSharedInstance(balloonsManager.getBalloonUse());
        balloon.shield.detachSelf();
        balloon.balloon.detachSelf();
        balloon.balloonTail.detachSelf();
        balloon.balloonTailFire.detachSelf();
        attachChild(balloon.balloon);
        attachChild(balloon.shield);
        attachChild(balloon.balloonTail);
        attachChild(balloon.balloonTailFire);
        // The balloon's bottom sits at y 700 with its left edge at x 240; tail and fire hang from
        // that line and the shield is centred on the balloon body.
        balloon.balloon.setPosition(240, 700 - balloon.balloon.getHeight());
        balloon.shield.setPosition(balloon.balloon.getWidth() / 2 + 240 - balloon.shield.getWidth() / 2, 700 - balloon.balloon.getHeight() + balloon.balloon.getHeight() / 2 - balloon.shield.getHeight() / 2);
        balloon.balloonTail.setPosition(240, 700);
        balloon.balloonTailFire.setPosition(240, 700);
        //we will store the x,y position of the balloon in variables sX, sY
        sX = (int) balloon.balloon.getX();
        sY = (int) balloon.balloon.getY();
        // Every round starts unshielded, which also clears isShield.
        hideShield();

    }
    /**
     * Adds the coin and clock icons beside the HUD counters as plain scene children at fixed
     * positions; the coin AnimatedSprite is not started here.
     */
    private void initCoin(){
        AnimatedSprite coin = new AnimatedSprite(10,10, resourcesManager.coin_region,resourcesManager.vbom);
        attachChild(coin);
        Sprite clock = new Sprite(200, 10, resourcesManager.clock_Region, resourcesManager.vbom);
        attachChild(clock);
    }
    /**
     * Spawns one bee each time its timer fires, at a random x above the top edge.
     */
    public void addBee(float timeMove) {
        Random random = new Random();
        int beeX = random.nextInt((int) (CAMERA_WIDTH - resourcesManager.bee_region.getWidth()));
        Bee bee = BeePool.sharedBeePool().obtainPoolItem();
        bee.bee.setPosition(beeX, -bee.bee.getHeight());
        bee.bee.setVisible(true);
        bee.bee.detachSelf();
        attachChild(bee.bee);
        Modifer.createVerticalTBModifer(timeMove, bee.bee);
        beeToBeAdded.add(bee);
    }

    /**
     * Each plane has a distant plane_far and a near plane crossing in opposite directions;
     * plane_far's y is random in [0,160) and the near plane flies 200 px lower, in [200,360).
     */
    public void addPlane(float timeMove) {
        Random random = new Random();
        int position = random.nextInt(2);
        int planefarX;
        int planeX;
        int planefarY = random.nextInt(160);
        int planeY = planefarY + 200;
        switch (position) {
            // Case 0: the far plane starts just off the left edge heading to CAMERA_WIDTH, while
            // the near plane starts at x 481 heading to its negative width, where the collide
            // handler recycles it.
            case 0:
                PlaneLeft planeLeft = PlaneLeftPool.sharedPlanePool().obtainPoolItem();
                planefarX = (int) -planeLeft.plane_far.getWidth();
                planeX = CAMERA_WIDTH + 1;
                planeLeft.plane_far.setPosition(planefarX, planefarY);
                planeLeft.plane.setPosition(planeX, planeY);
                planeLeft.plane.setVisible(true);
                planeLeft.plane_far.setVisible(true);
                planeLeft.plane_far.detachSelf();
                planeLeft.plane.detachSelf();
                attachChild(planeLeft.plane_far);
                attachChild(planeLeft.plane);
                Modifer.createPlaneFarModifer(timeMove, planeLeft.plane_far, CAMERA_WIDTH);
                Modifer.createPlaneModifer(timeMove, planeLeft.plane, (int) -planeLeft.plane.getWidth());
                planeLeftToBeAdded.add(planeLeft);
                break;
            // Case 1 mirrors it: the far plane heads left from CAMERA_WIDTH, and the near plane
            // starts one pixel past its negative width and heads to CAMERA_WIDTH.
            case 1:
                PlaneRight plane = PlaneRightPool.sharedPlanePool().obtainPoolItem();
                planefarX = CAMERA_WIDTH;
                planeX = (int) -plane.plane.getWidth() - 1;
                plane.plane_far.setPosition(planefarX, planefarY);
                plane.plane.setPosition(planeX, planeY);
                plane.plane.setVisible(true);
                plane.plane_far.setVisible(true);
                plane.plane_far.detachSelf();
                plane.plane.detachSelf();
                attachChild(plane.plane_far);
                attachChild(plane.plane);
                Modifer.createPlaneFarModifer(timeMove, plane.plane_far, (int) -plane.plane_far.getWidth());
                Modifer.createPlaneModifer(timeMove, plane.plane, CAMERA_WIDTH);
                planeRightToBeAdded.add(plane);
                break;
        }
    }

    //bird
    public void addBird(float timeMove) {

        // Birds always enter at x 0 just above the top; their path comes from
        // Modifer.createBirdModifer.
        Bird bird = BirdPool.sharedBirdPool().obtainPoolItem();
        bird.bird.setPosition(0, -bird.bird.getHeight());
        bird.bird.setVisible(true);
        bird.bird.detachSelf();
        attachChild(bird.bird);
        Modifer.createBirdModifer(timeMove, bird.bird);
        birdToBeAdded.add(bird);

    }

    public void addClouds(float timeMove) {
        Random random = new Random();
        int cloudX = random.nextInt((int) (CAMERA_WIDTH - resourcesManager.cloud_region.getWidth()));
        Cloud cloud = CloudPool.sharedCloudPool().obtainPoolItem();
        // The cloud starts two of its heights above the screen and its lightning one height above,
        // so the bolt sits directly under the cloud, centred on it; createLightTBModifer receives
        // the cloud as well as the bolt.
        cloud.cloud.setPosition(cloudX, -cloud.cloud.getHeight() * 2);
        cloud.cloud.setVisible(true);
        cloud.cloud.detachSelf();
        attachChild(cloud.cloud);
        Modifer.createVerticalTBModifer(timeMove, cloud.cloud);
        //lightning below the cloud
        cloud.lighting.setPosition(cloudX + cloud.cloud.getWidth() / 2 - cloud.lighting.getWidth() / 2, -cloud.cloud.getHeight());
        cloud.lighting.setVisible(true);
        cloud.lighting.detachSelf();
        attachChild(cloud.lighting);
        Modifer.createLightTBModifer(timeMove, cloud.lighting, cloud.cloud);
        cloudToBeAdded.add(cloud);


    }

    /**
     * Creates a new bonus balloon parked at x = CAMERA_WIDTH, just off the right edge, until the
     * bonus timer starts its movement.
     */
    public void addBonus() {
        balloonBonus = new BalloonBonus();
        balloonBonus.balloon.setPosition(CAMERA_WIDTH, 0);
        balloonBonus.balloon.setVisible(true);
        balloonBonus.balloon.detachSelf();
        attachChild(balloonBonus.balloon);
    }

    /**
     * Centres a jewel on the given point, lifts it 50 px, and lets it fall with a fixed timeMove
     * of 3 regardless of the speed ramp.
     */
    public void addCoinBonus(float x, float y) {
        Jewel jewel = JewelPool.sharedJewelPool().obtainPoolItem();
        jewel.jewel.setPosition(x - jewel.jewel.getWidth() / 2, y - jewel.jewel.getHeight() / 2 - 50);
        jewel.jewel.setVisible(true);
        jewel.jewel.detachSelf();
        attachChild(jewel.jewel);
        jewelToBeAdded.add(jewel);
        Modifer.createVerticalTBModifer(3f, jewel.jewel);
    }
    /**
     * Spawns a row of three items spaced by the first item's height, starting at x in [0, 480
     * minus three coin widths) so the row fits on screen.
     */
    public void addCoin(float timeMove){

        Random random = new Random();
        int coinX = random.nextInt((int) (CAMERA_WIDTH - resourcesManager.coin_region.getWidth()*3));
        int visialbe = random.nextInt(5);
        int position = random.nextInt(3);
        // About one spawn in five puts a jewel in the row at slot 0, 1 or 2, each equally likely;
        // otherwise the row is three coins.
        if(visialbe == 0) {
            switch (position) {
                case 0:
                    Jewel jewel = JewelPool.sharedJewelPool().obtainPoolItem();
                    jewel.jewel.setPosition(coinX, -jewel.jewel.getHeight());
                    jewel.jewel.setVisible(true);
                    jewel.jewel.detachSelf();
                    attachChild(jewel.jewel);
                    jewelToBeAdded.add(jewel);
                    Modifer.createVerticalTBModifer(timeMove, jewel.jewel);

                    coin2 = CoinPool.sharedCoinPool().obtainPoolItem();
                    coin2.coin.setPosition(coinX + jewel.jewel.getHeight(), -coin2.coin.getHeight());
                    coin2.coin.setVisible(true);
                    coin2.coin.detachSelf();
                    attachChild(coin2.coin);
                    coinToBeAdded.add(coin2);
                    Modifer.createVerticalTBModifer(timeMove, coin2.coin);

                    coin3 = CoinPool.sharedCoinPool().obtainPoolItem();
                    coin3.coin.setPosition(coinX + jewel.jewel.getHeight() * 2, -coin3.coin.getHeight());
                    coin3.coin.setVisible(true);
                    coin3.coin.detachSelf();
                    attachChild(coin3.coin);
                    coinToBeAdded.add(coin3);
                    Modifer.createVerticalTBModifer(timeMove, coin3.coin);
                break;
                case 1:
                        coin = CoinPool.sharedCoinPool().obtainPoolItem();
                        coin.coin.setPosition(coinX, -coin.coin.getHeight());
                        coin.coin.setVisible(true);
                        coin.coin.detachSelf();
                        attachChild(coin.coin);
                        coinToBeAdded.add(coin);
                        Modifer.createVerticalTBModifer(timeMove, coin.coin);

                        Jewel jewel2 = JewelPool.sharedJewelPool().obtainPoolItem();
                        jewel2.jewel.setPosition(coinX + coin.coin.getHeight(), -jewel2.jewel.getHeight());
                        jewel2.jewel.setVisible(true);
                        jewel2.jewel.detachSelf();
                        attachChild(jewel2.jewel);
                        jewelToBeAdded.add(jewel2);
                        Modifer.createVerticalTBModifer(timeMove, jewel2.jewel);

                        coin3 = CoinPool.sharedCoinPool().obtainPoolItem();
                        coin3.coin.setPosition(coinX + coin.coin.getHeight() * 2, -coin3.coin.getHeight());
                        coin3.coin.setVisible(true);
                        coin3.coin.detachSelf();
                        attachChild(coin3.coin);
                        coinToBeAdded.add(coin3);
                        Modifer.createVerticalTBModifer(timeMove, coin3.coin);
                    break;
                case 2:
                        coin = CoinPool.sharedCoinPool().obtainPoolItem();
                        coin.coin.setPosition(coinX, -coin.coin.getHeight());
                        coin.coin.setVisible(true);
                        coin.coin.detachSelf();
                        attachChild(coin.coin);
                        coinToBeAdded.add(coin);
                        Modifer.createVerticalTBModifer(timeMove, coin.coin);

                        coin2 = CoinPool.sharedCoinPool().obtainPoolItem();
                        coin2.coin.setPosition(coinX + coin.coin.getHeight(), -coin2.coin.getHeight());
                        coin2.coin.setVisible(true);
                        coin2.coin.detachSelf();
                        attachChild(coin2.coin);
                        coinToBeAdded.add(coin2);
                        Modifer.createVerticalTBModifer(timeMove, coin2.coin);

                        Jewel jewel3 = JewelPool.sharedJewelPool().obtainPoolItem();
                        jewel3.jewel.setPosition(coinX + coin.coin.getHeight() * 2, -jewel3.jewel.getHeight());
                        jewel3.jewel.setVisible(true);
                        jewel3.jewel.detachSelf();
                        attachChild(jewel3.jewel);
                        jewelToBeAdded.add(jewel3);
                        Modifer.createVerticalTBModifer(timeMove, jewel3.jewel);
                    break;
            }
        }else{
            // Plain row: three coins sharing one timeMove, so they fall side by side.
            coin = CoinPool.sharedCoinPool().obtainPoolItem();
            coin.coin.setPosition(coinX, -coin.coin.getHeight());
            coin.coin.setVisible(true);
            coin.coin.detachSelf();
            attachChild(coin.coin);
            coinToBeAdded.add(coin);
            Modifer.createVerticalTBModifer(timeMove, coin.coin);

            coin2 = CoinPool.sharedCoinPool().obtainPoolItem();
            coin2.coin.setPosition(coinX + coin.coin.getHeight(), -coin2.coin.getHeight());
            coin2.coin.setVisible(true);
            coin2.coin.detachSelf();
            attachChild(coin2.coin);
            coinToBeAdded.add(coin2);
            Modifer.createVerticalTBModifer(timeMove, coin2.coin);

            coin3 = CoinPool.sharedCoinPool().obtainPoolItem();
            coin3.coin.setPosition(coinX + coin.coin.getHeight() * 2, -coin3.coin.getHeight());
            coin3.coin.setVisible(true);
            coin3.coin.detachSelf();
            attachChild(coin3.coin);
            coinToBeAdded.add(coin3);
            Modifer.createVerticalTBModifer(timeMove, coin3.coin);
        }


    }

    /**
     * Centres the explosion on the balloon using the player region size and plays a deep copy of
     * the tiled region at 80 ms per frame, so this instance has its own frame index; the end menu
     * opens once frame 5 is reached, about 400 ms later.
     */
    private void startBlastAnimation(final float _x, final float _y) {

        final AnimatedSprite explosion = new AnimatedSprite(_x - resourcesManager.explosionReigon.getWidth() / 2 + resourcesManager.player_region.getWidth() / 2,
                _y - resourcesManager.explosionReigon.getHeight() / 2 + resourcesManager.player_region.getHeight() / 2, resourcesManager.explosionReigon.deepCopy(), resourcesManager.vbom);
        explosion.setScale(0.8f);
        explosion.animate(80);
        attachChild(explosion);

        explosion.registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {
                if (explosion.getCurrentTileIndex() == 5) {

                    explosion.stopAnimation();
                    // Queued with runOnUpdateThread so the explosion is not detached while the
                    // scene is still running this update pass.
                    ResourcesManager.activity.runOnUpdateThread(new Runnable() {
                        @Override
                        public void run() {
                            detachChild(explosion);

                            displayGameOver();
                        }

                    });

                }

            }

            @Override
            public void reset() {

            }
        });
    }

    /**
     * Shows a pooled collect effect falling with timeMove 2 from the given point; the collide
     * handler recycles it at the balloon tail's height.
     */
    private void startCoinAnimation(float _x, float _y) {
        CollideCoin collideCoin = CollideCoinPool.sharedCollideCoinPool().obtainPoolItem();
        collideCoin.animation.setPosition(_x, _y);
        collideCoin.animation.setVisible(true);
        collideCoin.animation.detachSelf();
        attachChild(collideCoin.animation);
        animationToBeAdded.add(collideCoin);
        Modifer.createVerticalTBModifer(2, collideCoin.animation);
    }

    /**
     * Same as startCoinAnimation, using the time effect pool and its own list.
     */
    private void startTimeAnimation(float _x, float _y) {
        EffectTime effectTime = EffectTimePool.sharedEffectTimePool().obtainPoolItem();
        effectTime.animation.setPosition(_x, _y);
        effectTime.animation.setVisible(true);
        effectTime.animation.detachSelf();
        attachChild(effectTime.animation);
        effectTimeToBeAdded.add(effectTime);
        Modifer.createVerticalTBModifer(2, effectTime.animation);
    }

    /**
     * Ends play at once: gameOver stops tilt movement, and the balloon and tail are moved to
     * (-200,-200) and detached, while the shield and fire sprites stay attached until initBalloon
     * rebuilds the set.
     */
    private void detachBalloon() {
        gameOver = true;
        balloon.balloon.setPosition(-200, -200);
        balloon.balloonTail.setPosition(-200, -200);
        detachChild(balloon.balloon);
        detachChild(balloon.balloonTail);
    }

    /**
     * Clears per-round counters and texts and removes any child scene, such as the big cloud or a
     * menu.
     */
    public void resetValues() {
        shieldTimeCount = 0;
        isBigClouds = false;
        gameOver = false;
        time = STARTTIME;
        score = 0;
        timeText.setText("" + time);
        scoreText.setText("" + score);
        //clear Scene
        clearChildScene();
    }

    /**
     * Returns every tracked item to its pool and empties each list; the pools' static instance
     * fields are set to null only after all recycling is done.
     */
    public void resetObject() {
        for (Coin coin : coinToBeAdded) {
            CoinPool.sharedCoinPool().recyclePoolItem(coin);
        }
        coinToBeAdded.clear();

        for (Jewel jewel : jewelToBeAdded) {
            JewelPool.sharedJewelPool().recyclePoolItem(jewel);
        }
        jewelToBeAdded.clear();

        for (Bird bird : birdToBeAdded) {
            BirdPool.sharedBirdPool().recyclePoolItem(bird);
        }
        birdToBeAdded.clear();

        if (beeToBeAdded.size() > 0) {
            for (Bee bee : beeToBeAdded) {
                BeePool.sharedBeePool().recyclePoolItem(bee);
            }
        }
        beeToBeAdded.clear();

        for (Cloud cloud : cloudToBeAdded) {
            CloudPool.sharedCloudPool().recyclePoolItem(cloud);
        }
        cloudToBeAdded.clear();
        for (CollideCoin collideCoin : animationToBeAdded) {
            CollideCoinPool.sharedCollideCoinPool().recyclePoolItem(collideCoin);
        }
        animationToBeAdded.clear();
        for (EffectTime effectTime : effectTimeToBeAdded) {
            EffectTimePool.sharedEffectTimePool().recyclePoolItem(effectTime);
        }
        effectTimeToBeAdded.clear();
        for (Time time : timeToBeAdded) {
            TimePool.sharedTimePool().recyclePoolItem(time);
        }
        timeToBeAdded.clear();
        for (PlaneLeft plane : planeLeftToBeAdded) {
            PlaneLeftPool.sharedPlanePool().recyclePoolItem(plane);
        }
        planeLeftToBeAdded.clear();
        for (PlaneRight plane : planeRightToBeAdded) {
            PlaneRightPool.sharedPlanePool().recyclePoolItem(plane);
        }
        planeRightToBeAdded.clear();
        for (Missile missile : missileToBeAdded) {
            MissilePool.sharedMissilePool().recyclePoolItem(missile);
        }
        missileToBeAdded.clear();
        BeePool.instance = null;
        BirdPool.instance = null;
        CloudPool.instance = null;
        CoinPool.instance = null;
        JewelPool.instance = null;
        TimePool.instance = null;
        CollideCoinPool.instance = null;
        PlaneLeftPool.instance = null;
        PlaneRightPool.instance = null;
        EffectTimePool.instance = null;
        MissilePool.instance = null;
    }

    /**
     * Used on a missile hit: removes only coins and jewels, then nulls those two pools' instance
     * fields.
     */
    public void clearCoin() {
        for (Coin coin : coinToBeAdded) {
            CoinPool.sharedCoinPool().recyclePoolItem(coin);
        }
        coinToBeAdded.clear();

        for (Jewel jewel : jewelToBeAdded) {
            JewelPool.sharedJewelPool().recyclePoolItem(jewel);
        }
        jewelToBeAdded.clear();
        CoinPool.instance = null;
        JewelPool.instance = null;
    }

    public void loadSensor() {
        // Accelerometer events arrive at the game delay; the frame handler below then moves the
        // balloon on every update until gameOver is set.
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        registerUpdateHandler(new IUpdateHandler() {
            @Override
            public void reset() {
            }

            @Override
            public void onUpdate(float pSecondsElapsed) {
                if (!gameOver) {
                    updateSpritePosition();
                }
            }
        });
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        //this method will be called when the accelerometer detects change.

        synchronized (this) {
            // The casts truncate toward zero, so a reading of 2.7 becomes 2 and -0.9 becomes 0; a
            // tilt below 1 on both axes leaves the balloon still.
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    //here we will get the change in x, y values
                    accellerometerSpeedX = (int) event.values[0];
                    accellerometerSpeedY = (int) event.values[1];
                    break;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Applies the stored tilt to sX and sY and clamps them to x in [0, 480 minus balloon width]
     * and y in [0, 700 minus balloon height], keeping the bottom 100 px out of reach.
     */
    private void updateSpritePosition() {
        // Nothing moves while the balloon is not moveable or both readings are 0.
        if (balloon.moveable && (accellerometerSpeedX != 0 || accellerometerSpeedY != 0)) {

            //first 4 basic values. These will be used later
            final int tL = 0; //Top value of the y position's range
            final int lL = 0; //Left value of x position's range
            final int rL = CAMERA_WIDTH - (int) balloon.balloon.getWidth(); //Right value of x position's range
            final int bL = CAMERA_HEIGHT - 100 - (int) balloon.balloon.getHeight(); //Bottom value of y position's range

            //for x coordinates
            if (sX >= lL) {
                //move x against the tilt
                sX -= accellerometerSpeedX;
            } else {
                //we just assign the left most value of range to x to avoid crossing lower limit
                sX = lL;
            }
            // When sX is inside the range both x branches subtract, so it moves twice the reading
            // per frame: from sX 100 with reading 2 it goes to 98, then 96.
            if (sX <= rL) {
                //move x against the tilt
                sX -= accellerometerSpeedX;
            } else {
                //again assigning the right most value of range to x to avoid crossing right limit
                sX = rL;
            }
            //for y coordinates
            if (sY >= tL) {
                //move y with the tilt
                sY += accellerometerSpeedY;
            } else {
                //assigning top limit value
                sY = tL;
            }
            // The y branches mirror this, adding the reading twice when inside the range, before
            // the final clamp below.
            if (sY <= bL) {
                //move y with the tilt
                sY += accellerometerSpeedY;
            } else {
                //assigning the lowest limit value
                sY = bL;
            }

            // if limits are crossed we assign the extreme values

            if (sX < lL) {
                sX = lL;
            } else if (sX > rL) {
                sX = rL;
            }
            if (sY < tL) {
                sY = tL;
            } else if (sY > bL) {
                sY = bL;
            }
            //finally set the x,y position to the sprite
            balloon.balloon.setPosition(sX,sY);
            // Tail and fire hang from the balloon's bottom edge and the shield stays centred on
            // it, the same layout initBalloon sets.
            balloon.balloonTail.setPosition(sX,sY+balloon.balloon.getHeight());
            balloon.balloonTailFire.setPosition(sX,sY+balloon.balloon.getHeight());
            balloon.shield.setPosition(sX + (balloon.balloon.getWidth() / 2) - (balloon.shield.getWidth() / 2), sY + (balloon.balloon.getHeight() / 2) - (balloon.shield.getHeight() / 2));
        }
    }


    /**
     * Removes any current child scene such as the big cloud, then shows the pause menu as a modal
     * child so the game's own updates and touches stop until playButtonAction removes it.
     */
    public void pauseButtonAction() {
        if (hasChildScene()) {
            clearChildScene();
        }
        pauseBackGroundMusic();
        pauseButton.setVisible(false);
        gameHUD.unregisterTouchArea(pauseButton);
        createGameMenu();
        gameMenu.showPauseMenu(score);
        setChildScene(gameMenu, false, true, true);
        ResourcesManager.activity.setAdMobVisibile();
    }

    /**
     * Shares the pause setup, then banks the score as shop coins, records it when it ranks as a
     * high score, and shows the end menu.
     */
    private void displayGameOver() {
        if (hasChildScene()) {
            clearChildScene();
        }
        pauseBackGroundMusic();
        pauseButton.setVisible(false);
        gameHUD.unregisterTouchArea(pauseButton);
        createGameMenu();
        gameMenu.showEndMissionMenu(score);
        shopManager.addCoin(score);
        if (highscore.inHighscore(score)) {

            highscore.addScore(score, balloon.getType());
        }

        setChildScene(gameMenu, false, true, true);
        ResourcesManager.activity.setAdMobVisibile();
        // Checked before incrementing, so the interstitial comes on the first, third, fifth game
        // over and so on.
        if(dieCount%2 == 0) {
            ResourcesManager.activity.showInterstitialAds();
        }
        dieCount ++;
    }

    //Button Menu Action
    public void playButtonAction() {
        // Does nothing unless a menu is up; music resumes only when the music setting is on.
        if (hasChildScene()) {
            if (musicManager.getMusic()) {
                resourcesManager.backgroundMusic.resume();
            }
            if (camera.getHUD() == null) {
                camera.setHUD(gameHUD);
            }

            disposeGameMenu();
            pauseButton.setVisible(true);
            gameHUD.registerTouchArea(pauseButton);
            ResourcesManager.activity.setAdMobInVisibile();
            // The big cloud was removed when the menu opened, so it is put back once one has
            // appeared in this round.
            if (isBigClouds) {
                setChildScene(cloudBig, false, false, false);
            }
        }
    }

    /**
     * Reuses the existing handlers: after clearing the menu, values and objects it restores base
     * speeds, pushes the base delays in with resetSpawn and restarts each countdown, so a new
     * round begins without new timers.
     */
    public void restartButtonAction() {
        if (hasChildScene()) {
            if (camera.getHUD() == null) {
                camera.setHUD(gameHUD);
            }
            createBackground();
            disposeGameMenu();
            pauseButton.setVisible(true);
            gameHUD.registerTouchArea(pauseButton);
            createCloudBig();
            // resetValues clears the child scene and the shield count before initBalloon
            // reattaches the balloon and hides the shield.
            resetValues();
            resetObject();
            initBalloon();
            resetSpeed();
            resetSpawn();
            resetHandler();
            playBackGroundMusic();
            ResourcesManager.activity.setAdMobInVisibile();
            ResourcesManager.activity.createInterstitialAd();
        }
    }

    /**
     * Base values for a round; the delays reach the handlers only when resetSpawn runs afterwards.
     */
    public void resetSpeed() {
        //reset for variable
        speedUpCount = 0;
        speedBee = 3.0f;
        speedBird = 3.5f;
        speedClouds = 5.0f;
        speedCoin = 4.0f;
        speedTime = 4.0f;
        speedSpawn = 0;
        speedPlane = 2.0f;
        BEESPAWN = 6.0f;
        BIRDSPAWN = 8.0f;
        CLOUDSPAWN = 10.0f;
        COINSPAWN = 0.8f;
        TIMELIFTSPAWN = 1.5f;
        PLANESPAWN = 15.0f;
    }

    /**
     * Saves the current ramped speeds, delays and ramp counters, then installs the short burst
     * values (bee spawn 6.0 becomes 1.5 s); the caller must run resetSpawn for the delays to take
     * effect.
     */
    public void speedUp() {
        //save object
        speedBeeSave = speedBee;
        speedBirdSave = speedBird;
        speedCloudsSave = speedClouds;
        speedCoinSave = speedCoin;
        speedTimeSave = speedTime;
        speedPlaneSave = speedPlane;
        speedUpCountSave = speedUpCount;
        speedSpawnSave = speedSpawn;
        //save spawn delays
        BEESPAWNSAVE = BEESPAWN;
        BIRDSPAWNSAVE = BIRDSPAWN;
        CLOUDSPAWNSAVE = CLOUDSPAWN;
        COINSPAWNSAVE = COINSPAWN;
        TIMELIFTSPAWNSAVE = TIMELIFTSPAWN;
        PLANESPAWNSAVE = PLANESPAWN;
        //speed
        speedBee = 0.5f;
        speedBird = 0.75f;
        speedClouds = 1.0f;
        speedCoin = 1.25f;
        speedTime = 1.25f;
        speedPlane = 1.0f;
        BEESPAWN = 1.5f;
        BIRDSPAWN = 2.0f;
        CLOUDSPAWN = 2.5f;
        COINSPAWN = 0.2f;
        TIMELIFTSPAWN = 0.5f;
        PLANESPAWN = 3.0f;
    }

    /**
     * Undoes speedUp from the saved copies; the caller runs resetSpawn afterwards to push the
     * delays back into the handlers.
     */
    public void speedNormal() {
        //speed
        speedBee = speedBeeSave;
        speedBird = speedBirdSave;
        speedClouds = speedCloudsSave;
        speedCoin = speedCoinSave;
        speedTime = speedTimeSave;
        speedPlane = speedPlaneSave;
        //reset for variable
        speedUpCount = speedUpCountSave;
        speedSpawn = speedSpawnSave;
        BEESPAWN = BEESPAWNSAVE;
        BIRDSPAWN = BIRDSPAWNSAVE;
        CLOUDSPAWN = CLOUDSPAWNSAVE;
        COINSPAWN = COINSPAWNSAVE;
        TIMELIFTSPAWN = TIMELIFTSPAWNSAVE;
        PLANESPAWN = PLANESPAWNSAVE;
        //reset for variable
        speedUpCount = speedUpCountSave;
        speedSpawn = speedSpawnSave;
    }

    /**
     * Copies the six spawn-delay fields into their handlers; the missile, big-cloud and bonus
     * intervals are fixed and left alone.
     */
    public void resetSpawn() {
        cloudhandler.setTimerSeconds(CLOUDSPAWN);
        beeHandler.setTimerSeconds(BEESPAWN);
        birdHandler.setTimerSeconds(BIRDSPAWN);
        timeHandler.setTimerSeconds(TIMELIFTSPAWN);
        coinHandler.setTimerSeconds(COINSPAWN);
        planeHandler.setTimerSeconds(PLANESPAWN);
    }

    /**
     * Restarts the elapsed time of twelve handlers; the shield and coin-bonus timers are locals
     * and are not among them.
     */
    public void resetHandler() {
        coinHandler.reset();
        cloudhandler.reset();
        timeHandler.reset();
        beeHandler.reset();
        birdHandler.reset();
        countTimerHandler.reset();
        speedSpawnHandler.reset();
        speedUpHandler.reset();
        planeHandler.reset();
        bigCloudHandler.reset();
        bonusHandler.reset();
        missileHandler.reset();
    }

    //end Button Menu Action

    public void backButtonAction() {
        // Stops accelerometer callbacks before leaving, since this scene is the registered
        // listener.
        sensorManager.unregisterListener(this);
        stopBackGroundMusic();
        SceneManager.getInstance().loadMenuScene(engine);
    }

    private void createGameMenu() {
        gameMenu = new GameMenu();
    }

    private void disposeGameMenu() {
        clearChildScene();
        gameMenu.disposeMenu();
    }

    /**
     * Drops every update handler on the scene, timers included, and all its children.
     */
    public void detach() {
        //Detach Update Entity on this object
        clearUpdateHandlers();
        detachChildren();

    }



    //music play when open game
    public void playBackGroundMusic() {
        // Reads the music setting anew on each call; when music is on, a track already playing is
        // stopped before play is called.
        musicManager = new MusicManager(ResourcesManager.activity);
        if (musicManager.getMusic()) {
            if (resourcesManager.backgroundMusic.isPlaying()) {
                resourcesManager.backgroundMusic.stop();
            }
            resourcesManager.backgroundMusic.play();
        }
    }

    //music stop when close game
    public void stopBackGroundMusic() {
        musicManager = new MusicManager(ResourcesManager.activity);
        if (musicManager.getMusic()) {
            resourcesManager.backgroundMusic.stop();
        }
    }

    //music pause when pause game
    public void pauseBackGroundMusic() {
        // Pauses whatever the music setting is, but only while the track is playing.
        if (resourcesManager.backgroundMusic.isPlaying()) {
            resourcesManager.backgroundMusic.pause();
        }
    }

    //music game over
    public void gameOverMusic() {
        // The explosion sound follows the same music setting as the background track.
        musicManager = new MusicManager(ResourcesManager.activity);
        if (musicManager.getMusic()) {
            resourcesManager.explosionSound.play();
        }
    }

    /**
     * Each call replaces the previous instance with a new CloudBig.
     */
    private void createCloudBig() {
        if (cloudBig != null) {
            cloudBig = null;
        }
        cloudBig = new CloudBig();
    }

    /**
     * isBigClouds stays true afterwards, which playButtonAction uses to restore the overlay after
     * a pause.
     */
    private void showCloudBig() {
        isBigClouds = true;
        createCloudBig();
        setChildScene(cloudBig, false, false, false);
        cloudBig.show();
    }

    /**
     * isShield is what the collide handler checks, and the fire tail replaces the normal tail
     * while it is on.
     */
    private void showShield() {
        balloon.balloonTailFire.setVisible(true);
        balloon.isShield = true;
        balloon.shield.setVisible(true);
        balloon.balloonTail.setVisible(false);

    }

    /**
     * Turns the shield off and restores the normal tail; called at every round start and when the
     * shield timer reaches 5.
     */
    private void hideShield() {
        balloon.balloonTailFire.setVisible(false);
        balloon.isShield = false;
        balloon.shield.setVisible(false);
        balloon.balloonTail.setVisible(true);
    }
}
