/*
 * Drives an auto-scrolling vertical parallax background through updates and draws, and checks
 * where its one layer lands. A GLState fake keeps only the summed Y translation, saved and
 * restored like a matrix stack. The layer's preDraw records that Y, so each draw returns one
 * offset per copy drawn.
 */
package org.andengine.entity.scene.background;

import static org.junit.Assert.assertEquals;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.util.GLState;
import org.junit.Test;

/**
 * The scrolling background: each layer is drawn down the camera height, shifted by the parallax
 * value times its factor and wrapped at its height.
 */
public class ParallaxBackgroundTest {
	private final Camera camera = new Camera(0, 0, 480, 800);
	private final List<Float> drawnAt = new ArrayList<Float>();
	private float y;
	/**
	 * Only Y is tracked, and X and Z translations are dropped, because every expected value is a
	 * vertical offset.
	 */
	private final GLState gl = new GLState() {
		private final ArrayDeque<Float> saved = new ArrayDeque<Float>();

		@Override
		public void pushModelViewGLMatrix() {
			saved.push(y);
		}

		@Override
		public void popModelViewGLMatrix() {
			y = saved.pop();
		}

		@Override
		public void translateModelViewGLMatrixf(float pX, float pY, float pZ) {
			y += pY;
		}
	};

	private AutoVerticalParallaxBackground background(float factor) {
		AutoVerticalParallaxBackground background = new AutoVerticalParallaxBackground(0, 0, 0, 100);
		// The rectangle sits at 0, so its own translation adds nothing and the recorded Y is the
		// background's shift. At 500 high, it takes two or three copies to cover the 800-high
		// camera.
		background.attachVerticalParallaxEntity(new VerticalParallaxBackground.VerticalParallaxEntity(factor, new Rectangle(0, 0, 480, 500, null) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				drawnAt.add(y);
			}
		}));
		return background;
	}

	private List<Float> draw(VerticalParallaxBackground background) {
		drawnAt.clear();
		background.onDraw(gl, camera);
		// This is a copy because the shared list is cleared by the next draw.
		return new ArrayList<Float>(drawnAt);
	}

	@Test
	public void layersRepeatDownTheCameraShiftedAndWrapped() {
		AutoVerticalParallaxBackground rising = background(-2);
		// 1.5 s at 100 per second gives 150, and times factor -2 that is -300. Copies go at -300,
		// 200 and 700, and the next one, at 1200, would be past 800.
		rising.onUpdate(1.5f);
		assertEquals(Arrays.asList(-300f, 200f, 700f), draw(rising));
		rising.setPaused(true);
		// A paused background must not move, so the same offsets are expected.
		rising.onUpdate(1);
		assertEquals(Arrays.asList(-300f, 200f, 700f), draw(rising));
		rising.setPaused(false);
		// The value reaches 300, and times -2 that is -600. Wrapped by 500 it becomes -100, so
		// copies land at -100 and 400, and 900 is off the camera.
		rising.onUpdate(1.5f);
		assertEquals(Arrays.asList(-100f, 400f), draw(rising));

		AutoVerticalParallaxBackground falling = background(1);
		// 150 times 1 is 150, wrapped to -350 so that a copy covers the top.
		falling.onUpdate(1.5f);
		assertEquals(Arrays.asList(-350f, 150f, 650f), draw(falling));
	}
}
