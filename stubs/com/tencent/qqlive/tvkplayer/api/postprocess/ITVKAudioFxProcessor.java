// Stand-in for ITVKAudioFxProcessor of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api.postprocess;

public interface ITVKAudioFxProcessor {
    boolean addFxModel(com.tencent.qqlive.tvkplayer.api.postprocess.effect.ITVKAudioFx a0);
    void removeFx(com.tencent.qqlive.tvkplayer.api.postprocess.effect.ITVKAudioFx a0);
}
