// Stand-in for LegacyVideoView of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.view;

public class LegacyVideoView extends com.tencent.qqlive.tvkplayer.view.DisplayView {
    public LegacyVideoView(android.content.Context a0, boolean a1, boolean a2) { super(a0); }
}
