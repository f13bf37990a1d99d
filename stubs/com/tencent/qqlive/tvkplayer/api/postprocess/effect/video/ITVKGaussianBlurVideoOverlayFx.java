// Stand-in for ITVKGaussianBlurVideoOverlayFx of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api.postprocess.effect.video;

public class ITVKGaussianBlurVideoOverlayFx extends com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.ITVKVideoFx {
    public void setBlurBackgroundSize(int a0, int a1) {}
    public void setBlurRect(float a0, float a1, float a2, float a3) {}
    public void setOverlayRect(float a0, float a1, float a2, float a3) {}
}
