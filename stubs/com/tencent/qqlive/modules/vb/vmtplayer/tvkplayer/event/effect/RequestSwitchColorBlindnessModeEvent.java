// Stand-in for RequestSwitchColorBlindnessModeEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.effect;

public class RequestSwitchColorBlindnessModeEvent {
    public java.lang.String getMode() { return null; }
}
