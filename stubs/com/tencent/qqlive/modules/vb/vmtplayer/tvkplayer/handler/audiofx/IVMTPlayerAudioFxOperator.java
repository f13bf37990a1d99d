// Stand-in for IVMTPlayerAudioFxOperator of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.audiofx;

public interface IVMTPlayerAudioFxOperator {
}
