// Stand-in for AndEngine (stubs/): texture filtering and wrapping (nothing is filtered here).
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
	public static final TextureOptions REPEATING_BILINEAR = new TextureOptions();

	private TextureOptions() {
	}
}
