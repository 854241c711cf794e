// Stand-in for AndEngine (stubs/): a source image placed in a texture, cut into columns and rows
// (a plain region is one tile).
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final ITexture mTexture;
	private final int mSourceWidth;
	private final int mSourceHeight;
	private final int mColumns;
	private final int mRows;
	private int mTextureX;
	private int mTextureY;

	public TiledTextureRegion(final ITexture pTexture, final int pTextureX, final int pTextureY, final int pSourceWidth, final int pSourceHeight, final int pColumns, final int pRows) {
		this.mTexture = pTexture;
		this.mTextureX = pTextureX;
		this.mTextureY = pTextureY;
		this.mSourceWidth = pSourceWidth;
		this.mSourceHeight = pSourceHeight;
		this.mColumns = pColumns;
		this.mRows = pRows;
	}

	public int getSourceWidth() {
		return this.mSourceWidth;
	}

	public int getSourceHeight() {
		return this.mSourceHeight;
	}

	public void setTexturePosition(final int pTextureX, final int pTextureY) {
		this.mTextureX = pTextureX;
		this.mTextureY = pTextureY;
	}

	@Override
	public float getWidth() {
		return this.mSourceWidth / this.mColumns;
	}

	@Override
	public float getHeight() {
		return this.mSourceHeight / this.mRows;
	}

	@Override
	public int getTileCount() {
		return this.mColumns * this.mRows;
	}

	@Override
	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(this.mTexture, this.mTextureX, this.mTextureY, this.mSourceWidth, this.mSourceHeight, this.mColumns, this.mRows);
	}
}
