// Stand-in for AndEngine (stubs/): the drawing state. Only the model-view translation and the
// dither flag are kept; nothing is sent to a GPU.
package org.andengine.opengl.util;

import java.util.ArrayDeque;

public class GLState {
	private final ArrayDeque<float[]> mModelViewStack = new ArrayDeque<float[]>();
	private float[] mModelView = new float[3];
	private boolean mDither;

	public void pushModelViewGLMatrix() {
		this.mModelViewStack.push(this.mModelView.clone());
	}

	public void popModelViewGLMatrix() {
		this.mModelView = this.mModelViewStack.pop();
	}

	public void translateModelViewGLMatrixf(final float pX, final float pY, final float pZ) {
		this.mModelView[0] += pX;
		this.mModelView[1] += pY;
		this.mModelView[2] += pZ;
	}

	public void enableDither() {
		this.mDither = true;
	}
}
