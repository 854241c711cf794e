// Stand-in for AndEngine (stubs/): a short sound; there is no audio device here, so play() only
// counts how often it was played.
package org.andengine.audio.sound;

public class Sound {
	private int mPlayCount;

	public void play() {
		this.mPlayCount++;
	}

	public int getPlayCount() {
		return this.mPlayCount;
	}
}
