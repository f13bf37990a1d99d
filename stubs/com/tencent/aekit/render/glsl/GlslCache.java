// Stand-in for GlslCache of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.aekit.render.glsl;

public class GlslCache {
    public static java.lang.Object getInstance() { return null; }
}
