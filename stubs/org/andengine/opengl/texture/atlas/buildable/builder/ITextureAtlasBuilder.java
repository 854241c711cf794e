// Stand-in for AndEngine (stubs/): places regions in an atlas, or fails when they do not fit.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public interface ITextureAtlasBuilder<S, T extends ITexture> {
	void build(T pTextureAtlas, List<TiledTextureRegion> pTextureRegions) throws TextureAtlasBuilderException;

	class TextureAtlasBuilderException extends Exception {
		private static final long serialVersionUID = 1L;

		public TextureAtlasBuilderException(final String pMessage) {
			super(pMessage);
		}
	}
}
