// Stand-in for AndEngine (stubs/): an atlas whose regions get their places when it is built.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
	private final ArrayList<TiledTextureRegion> mRegionsToPlace = new ArrayList<TiledTextureRegion>();

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		super(pTextureManager, pWidth, pHeight, pTextureOptions);
	}

	void addRegionToPlace(final TiledTextureRegion pTextureRegion) {
		this.mRegionsToPlace.add(pTextureRegion);
	}

	/**
	 * Returns nothing in this stub, unlike AndEngine, where build returns the atlas itself so
	 * calls can be chained.
	 */
	public void build(final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pTextureAtlasBuilder) throws TextureAtlasBuilderException {
		pTextureAtlasBuilder.build(this, this.mRegionsToPlace);
		this.mRegionsToPlace.clear();
	}
}
