// Stand-in for CopyFilter of the AEKit render SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.aekit.target.gl;

import com.tencent.aekit.render.glsl.GlslRenderer;

public class CopyFilter extends GlslRenderer {
    public void ApplyGLSLFilter() {}
    public void setTexCords(java.lang.Object texCoords) {}
}
