// Stand-in for GaussianBlurOverlayManager of the player SDK, which is not served: there is no render engine behind it, so the blur overlay is not offered.
package com.tencent.qqlive.tvkplayer.postprocess.effect;

public class GaussianBlurOverlayManager {
    private static final GaussianBlurOverlayManager INSTANCE = new GaussianBlurOverlayManager();

    public static GaussianBlurOverlayManager getInstance() { return INSTANCE; }

    public boolean isGaussianBlurSupported() { return false; }
}
