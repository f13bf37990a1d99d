// Stand-in for MediaConfig of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.openapi.config;

public class MediaConfig {
    public static final java.lang.Object VIDEO_OUTPUT_HEIGHT = null;
    public static final java.lang.Object VIDEO_OUTPUT_WIDTH = null;
}
