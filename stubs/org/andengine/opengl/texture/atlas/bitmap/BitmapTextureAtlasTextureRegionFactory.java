// Stand-in for AndEngine (stubs/): makes regions from image assets. A region takes the size of its
// image (decoded bounds only); a missing or unreadable asset fails.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	/**
	 * Any string is kept, unlike AndEngine, which throws unless the path is empty or ends with a
	 * slash.
	 */
	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath) {
		return createTiledFromAsset(pBuildableBitmapTextureAtlas, pContext, pAssetPath, 1, 1);
	}

	public static ITiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final BitmapFactory.Options bounds = decodeBounds(pContext, pAssetPath);
		final TiledTextureRegion region = new TiledTextureRegion(pBuildableBitmapTextureAtlas, 0, 0, bounds.outWidth, bounds.outHeight, pTileColumns, pTileRows);
		pBuildableBitmapTextureAtlas.addRegionToPlace(region);
		return region;
	}

	public static ITextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final BitmapFactory.Options bounds = decodeBounds(pContext, pAssetPath);
		if (pTextureX + bounds.outWidth > pBitmapTextureAtlas.getWidth() || pTextureY + bounds.outHeight > pBitmapTextureAtlas.getHeight()) {
			throw new IllegalArgumentException("Supplied asset " + pAssetPath + " exceeds the bounds of the texture.");
		}
		// No image is added to the atlas, unlike AndEngine, which adds the asset as a source to
		// load into the texture.
		return new TiledTextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, bounds.outWidth, bounds.outHeight, 1, 1);
	}

	private static BitmapFactory.Options decodeBounds(final Context pContext, final String pAssetPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading asset " + sAssetBasePath + pAssetPath, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("Asset " + sAssetBasePath + pAssetPath + " is not an image.");
		}
		return options;
	}
}
