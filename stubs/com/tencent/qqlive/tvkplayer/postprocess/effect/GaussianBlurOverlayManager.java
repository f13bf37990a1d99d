// Stand-in for GaussianBlurOverlayManager of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.postprocess.effect;

public class GaussianBlurOverlayManager {
    public static java.lang.Object getInstance() { return null; }
}
