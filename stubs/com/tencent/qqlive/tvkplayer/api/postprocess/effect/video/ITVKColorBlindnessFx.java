// Stand-in for ITVKColorBlindnessFx of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api.postprocess.effect.video;

public class ITVKColorBlindnessFx extends com.tencent.qqlive.tvkplayer.api.postprocess.effect.video.ITVKVideoFx {
    public static void setColorBlindMode(java.lang.String a0) {}
}
