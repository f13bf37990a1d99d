// Stand-in for RenderConfig of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.aekit.openrender.config;

public class RenderConfig {
    public static final java.lang.Object TEX_COORDS = null;
    public static final java.lang.Object h = null;
}
