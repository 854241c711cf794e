// Stand-in for AndEngine (stubs/): an RGBA colour with components from 0 to 1.
package org.andengine.util.color;

public class Color {
	public static final Color WHITE = new Color(1, 1, 1);
	public static final Color BLACK = new Color(0, 0, 0);
	public static final Color RED = new Color(1, 0, 0);
	public static final Color YELLOW = new Color(1, 1, 0);

	private final float mRed;
	private final float mGreen;
	private final float mBlue;

	public Color(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}
}
