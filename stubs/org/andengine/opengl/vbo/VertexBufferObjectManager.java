// Stand-in for AndEngine (stubs/): vertex buffers; the stand-in draws nothing, so it holds none.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
