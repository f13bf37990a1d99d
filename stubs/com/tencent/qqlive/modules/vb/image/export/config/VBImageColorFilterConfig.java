// Stand-in for VBImageColorFilterConfig of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.image.export.config;

public class VBImageColorFilterConfig {
    public int getBlueWeight() { return 0; }
    public int getGreenWeight() { return 0; }
    public int getRedWeight() { return 0; }
}
