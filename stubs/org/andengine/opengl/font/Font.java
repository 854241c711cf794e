// Stand-in for AndEngine (stubs/): a typeface at a size, used to measure text.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
	private final Paint mPaint = new Paint();
	private final float mSize;

	public Font(final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mSize = pSize;
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
		this.mPaint.setColor(pColor);
	}

	public void load() {
	}

	public float measureText(final CharSequence pText) {
		return this.mPaint.measureText(pText, 0, pText.length());
	}

	/**
	 * Returns the size, unlike AndEngine, which gives a height from the font's ascent plus
	 * descent.
	 */
	public float getLineHeight() {
		return this.mSize;
	}
}
