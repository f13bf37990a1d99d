// Stand-in for RequestSetAlignmentEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.tvkplayer.event.extra.intent;

public class RequestSetAlignmentEvent {
    public int getAlignment() { return 0; }
}
