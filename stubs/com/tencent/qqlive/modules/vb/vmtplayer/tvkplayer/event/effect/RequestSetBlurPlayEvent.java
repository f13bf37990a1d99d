// Stand-in for RequestSetBlurPlayEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.effect;

public class RequestSetBlurPlayEvent {
    public com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.handler.effect.BlurPlayParams getBlurPlayParams() { return null; }
}
