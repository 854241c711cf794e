// Stand-in for AndEngine (stubs/): places regions in rows, tallest first, with the given border,
// spacing and padding, and fails when one does not fit in the atlas.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BlackPawnTextureAtlasBuilder<S, T extends ITexture> implements ITextureAtlasBuilder<S, T> {
	private final int mBorderSpacing;
	private final int mSourceSpacing;
	private final int mSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pBorderSpacing, final int pSourceSpacing, final int pSourcePadding) {
		this.mBorderSpacing = pBorderSpacing;
		this.mSourceSpacing = pSourceSpacing;
		this.mSourcePadding = pSourcePadding;
	}

	@Override
	public void build(final T pTextureAtlas, final List<TiledTextureRegion> pTextureRegions) throws TextureAtlasBuilderException {
		final List<TiledTextureRegion> regions = new ArrayList<TiledTextureRegion>(pTextureRegions);
		// Regions are packed in rows, tallest first, unlike AndEngine, which splits free space in
		// a tree, so positions, and whether a set fits, can differ.
		regions.sort((a, b) -> b.getSourceHeight() - a.getSourceHeight());
		final int right = pTextureAtlas.getWidth() - this.mBorderSpacing;
		final int bottom = pTextureAtlas.getHeight() - this.mBorderSpacing;
		int x = this.mBorderSpacing;
		int y = this.mBorderSpacing;
		int rowHeight = 0;
		for (final TiledTextureRegion region : regions) {
			final int width = region.getSourceWidth() + 2 * this.mSourcePadding;
			final int height = region.getSourceHeight() + 2 * this.mSourcePadding;
			if (x + width > right) {
				x = this.mBorderSpacing;
				y += rowHeight + this.mSourceSpacing;
				rowHeight = 0;
			}
			if (x + width > right || y + height > bottom) {
				throw new TextureAtlasBuilderException("Could not place a " + region.getSourceWidth() + "x" + region.getSourceHeight() + " source in the atlas.");
			}
			region.setTexturePosition(x + this.mSourcePadding, y + this.mSourcePadding);
			x += width + this.mSourceSpacing;
			rowHeight = Math.max(rowHeight, height);
		}
	}
}
