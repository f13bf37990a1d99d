// Stand-in for AudioFxProcessor of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.postprocess.audio;

public interface AudioFxProcessor {
    boolean addFxModel(com.tencent.qqlive.tvkplayer.api.postprocess.effect.ITVKAudioFx a0);
    boolean flush();
    com.tencent.qqlive.tvkplayer.postprocess.audio.AudioFrame processAudio(com.tencent.qqlive.tvkplayer.postprocess.audio.AudioFrame a0);
    void release();
    void removeFx(com.tencent.qqlive.tvkplayer.api.postprocess.effect.ITVKAudioFx a0);
    default com.tencent.qqlive.tvkplayer.postprocess.audio.AudioFrame process(com.tencent.qqlive.tvkplayer.postprocess.audio.AudioFrame a0) { return null; }
    default void reset() {}
}
