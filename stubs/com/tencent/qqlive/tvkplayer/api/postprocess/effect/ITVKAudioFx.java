// Stand-in for ITVKAudioFx of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api.postprocess.effect;

public class ITVKAudioFx extends com.tencent.qqlive.tvkplayer.postprocess.sona.TVKSurroundFx {
}
