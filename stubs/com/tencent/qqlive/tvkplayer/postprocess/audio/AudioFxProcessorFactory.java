// Stand-in for AudioFxProcessorFactory of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.postprocess.audio;

public class AudioFxProcessorFactory {
    public static com.tencent.qqlive.tvkplayer.postprocess.audio.AudioFxProcessor create(android.content.Context a0) { return null; }
}
