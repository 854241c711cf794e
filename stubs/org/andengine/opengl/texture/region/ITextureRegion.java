// Stand-in for AndEngine (stubs/): a part of a texture, the size of its source image.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
