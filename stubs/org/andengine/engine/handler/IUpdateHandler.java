// Stand-in for AndEngine (stubs/): called once per engine frame with the game time that passed.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
