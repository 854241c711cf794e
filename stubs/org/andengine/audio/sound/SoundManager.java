// Stand-in for AndEngine (stubs/): what sounds are made through; there is no audio device here.
package org.andengine.audio.sound;

public class SoundManager {
}
