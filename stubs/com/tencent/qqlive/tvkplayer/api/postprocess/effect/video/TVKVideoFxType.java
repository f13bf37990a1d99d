// Stand-in for TVKVideoFxType of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api.postprocess.effect.video;

public class TVKVideoFxType {
    public static final java.lang.Object EFFECT_BLEND_SEPARATE_ALPHA = null;
    public static final java.lang.Object EFFECT_COLOR_BLINDNESS = null;
    public static final java.lang.Object EFFECT_GAUSSIAN_BLUR_VIDEO_OVERLAY = null;
    public static final java.lang.Object EFFECT_VR = null;
}
