// Stand-in for GlslRenderer of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.aekit.render.glsl;

public class GlslRenderer {
    public void clearGLSLSelf() {}
    public void ApplyGLSLFilter() {}
    public void OnDrawFrameGLSL() {}
    public void renderTexture(int texId, int width, int height) {}
    public void setTexCords(float[] texCoords) {}
    public void RenderProcess(int texId, int width, int height, int outTexId, double timestamp, com.tencent.aekit.openrender.internal.Frame frame) {}
    public com.tencent.aekit.openrender.internal.Frame render(java.lang.Object a0) { return null; }
}
