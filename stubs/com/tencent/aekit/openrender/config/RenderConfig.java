// Stand-in for RenderConfig of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.aekit.openrender.config;

public class RenderConfig {
    public static final java.lang.Object TEX_COORDS = null;
    public static final float[] h = {0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f};
}
