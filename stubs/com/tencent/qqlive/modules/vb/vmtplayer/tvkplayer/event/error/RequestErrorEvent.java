// Stand-in for RequestErrorEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.error;

public class RequestErrorEvent {
    public com.tencent.qqlive.modules.vb.playerplugin.impl.event.error.ErrorInfo getErrorInfo() { return null; }
}
