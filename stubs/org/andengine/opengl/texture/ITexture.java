// Stand-in for AndEngine (stubs/): a texture that can be loaded and unloaded; nothing reaches a
// GPU, so both do nothing.
package org.andengine.opengl.texture;

public interface ITexture {
	int getWidth();

	int getHeight();

	void load();

	void unload();
}
