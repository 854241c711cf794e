// Stand-in for AndEngine (stubs/): what music is made through; there is no audio device here.
package org.andengine.audio.music;

public class MusicManager {
}
