// Stand-in for RequestChangeTVKPlayerRealTimeInfoEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.extra.intent;

public class RequestChangeTVKPlayerRealTimeInfoEvent {
    public java.lang.Object getInfoKey() { return null; }
    public int getInfoValue() { return 0; }
}
