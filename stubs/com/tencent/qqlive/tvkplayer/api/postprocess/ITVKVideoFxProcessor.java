// Stand-in for ITVKVideoFxProcessor of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api.postprocess;

public class ITVKVideoFxProcessor extends com.tencent.qqlive.tvkplayer.api.postprocess.ITVKPostProcessor {
    public void addFxModel(com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.ITVKBlendSeparateAlphaFx a0) {}
    public void addFxModel(com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.ITVKVRFx a0) {}
    public void addFxModel(com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.ITVKVideoFx a0) {}
    public void removeFx(com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.ITVKVRFx a0) {}
    public void removeFx(com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.ITVKVideoFx a0) {}
}
