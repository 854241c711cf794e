// Stand-in for AndEngine (stubs/): where textures are loaded; nothing is uploaded here.
package org.andengine.opengl.texture;

public class TextureManager {
}
