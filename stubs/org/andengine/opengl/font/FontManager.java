// Stand-in for AndEngine (stubs/): where fonts are loaded; nothing is uploaded here.
package org.andengine.opengl.font;

public class FontManager {
}
