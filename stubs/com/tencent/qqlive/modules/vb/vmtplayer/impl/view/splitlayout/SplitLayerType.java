// Stand-in for SplitLayerType of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.impl.view.splitlayout;

public class SplitLayerType {
    public static final com.tencent.qqlive.modules.vb.vmtplayer.impl.view.splitlayout.SplitLayerType ABOVE_PLAYER = null;
}
