// Stand-in for ITVKBlendSeparateAlphaFx of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api.postprocess.effect.video;

public class ITVKBlendSeparateAlphaFx extends com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.ITVKVideoFx {
    public void setAlphaSeparateMode(int a0) {}
}
