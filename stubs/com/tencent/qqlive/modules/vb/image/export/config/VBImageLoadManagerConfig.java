// Stand-in for VBImageLoadManagerConfig of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.image.export.config;

public class VBImageLoadManagerConfig {
    public com.tencent.qqlive.modules.vb.image.export.config.VBImageColorFilterConfig getColorFilterConfig() { return null; }
}
