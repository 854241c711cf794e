// Stand-in for AndEngine (stubs/): the scene a camera holds above the game; it takes touches first.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
	public HUD() {
		this.setBackgroundEnabled(false);
	}
}
