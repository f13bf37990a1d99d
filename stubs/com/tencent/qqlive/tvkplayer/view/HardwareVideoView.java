// Stand-in for HardwareVideoView of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.view;

public class HardwareVideoView {
    public HardwareVideoView(android.content.Context a0) { }
    protected HardwareVideoView() { }
}
