package com.syredex.balloonadvanture;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.syredex.balloonadvanture.base.BaseScene;
import com.syredex.balloonadvanture.manager.ResourcesManager;
import com.syredex.balloonadvanture.manager.SceneManager;
import com.syredex.balloonadvanture.scene.GameScene;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts GameActivity under Robolectric and plays it as a person would: game time passes through
 * the main looper, and taps reach the render surface as MotionEvents.
 */
public class GameDriver {
	public final GameActivity activity;

	public GameDriver() {
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		// SceneManager reads the engine once per process; GameActivity ends the process on
		// destroy, so a new activity in this JVM stands for a new process.
		try {
			Field engine = SceneManager.class.getDeclaredField("engine");
			engine.setAccessible(true);
			engine.set(SceneManager.getInstance(), activity.getEngine());
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the game and waits until the main menu shows. */
	public static GameDriver toMenu() {
		GameDriver driver = new GameDriver();
		driver.play(2.1f);
		return driver;
	}

	/** From the main menu: taps Play and waits through the loading scene. */
	public GameScene startRound() {
		tap(item(scene().getChildScene(), 0));
		play(0.2f);
		return (GameScene) scene();
	}

	/** The item the last spawn attached to the round. */
	public Sprite spawned() {
		GameScene round = (GameScene) scene();
		return (Sprite) round.getChildByIndex(round.getChildCount() - 1);
	}

	/** Puts the item on the balloon for one frame. */
	public void hit(Sprite item) {
		GameScene round = (GameScene) scene();
		item.setPosition(round.balloon.balloon.getX(), round.balloon.balloon.getY());
		play(1 / 60f);
	}

	/** Ends the round: a bee bursts the balloon and the explosion runs out. */
	public void burst() {
		((GameScene) scene()).addBee(3);
		hit(spawned());
		play(0.5f);
	}

	public void pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	public static HUD hud() {
		return ResourcesManager.getInstance().camera.getHUD();
	}

	public static android.content.SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** Lets this much game time pass (60 engine frames a second). */
	public void play(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16L * Math.round(seconds * 60)));
	}

	public BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	public void tap(IEntity entity) {
		float[] bounds = ((RectangularShape) entity).getSceneBounds();
		tap((bounds[0] + bounds[2]) / 2, (bounds[1] + bounds[3]) / 2);
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void swipe(float x, float fromY, float toY) {
		touch(MotionEvent.ACTION_DOWN, x, fromY);
		touch(MotionEvent.ACTION_MOVE, x, (fromY + toY) / 2);
		touch(MotionEvent.ACTION_UP, x, toY);
	}

	private void touch(int action, float x, float y) {
		View surface = activity.findViewById(R.id.surface);
		int[] origin = new int[2];
		surface.getLocationInWindow(origin);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, origin[0] + x * surface.getWidth() / 480f, origin[1] + y * surface.getHeight() / 800f, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	/** The menu item with this id among the scene's children. */
	public static IMenuItem item(Scene menu, int id) {
		for (int i = 0; i < menu.getChildCount(); i++) {
			IEntity child = menu.getChildByIndex(i);
			if (child instanceof IMenuItem && ((IMenuItem) child).getID() == id && ((Entity) child).hasParent()) {
				return (IMenuItem) child;
			}
		}
		return null;
	}

	/** The text of the first Text found under the entity, depth first. */
	public static String text(IEntity entity) {
		if (entity instanceof Text) {
			return ((Text) entity).getText().toString();
		}
		for (int i = 0; i < ((Entity) entity).getChildCount(); i++) {
			String text = text(((Entity) entity).getChildByIndex(i));
			if (text != null) {
				return text;
			}
		}
		return null;
	}
}
