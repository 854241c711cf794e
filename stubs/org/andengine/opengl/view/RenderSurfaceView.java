// Stand-in for AndEngine (stubs/): the view the game is shown in. Nothing is rendered to it; the
// activity hands its touches and its size to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RenderSurfaceView extends View {
	public RenderSurfaceView(final Context pContext, final AttributeSet pAttributeSet) {
		super(pContext, pAttributeSet);
	}
}
