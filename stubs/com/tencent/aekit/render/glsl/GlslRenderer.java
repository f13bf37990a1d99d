// Stand-in for GlslRenderer of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.aekit.render.glsl;

public class GlslRenderer {
    public void clearGLSLSelf() {}
    public com.tencent.aekit.openrender.internal.Frame render(java.lang.Object a0) { return null; }
}
