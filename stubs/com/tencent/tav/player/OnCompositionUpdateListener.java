// Stand-in for OnCompositionUpdateListener of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tav.player;

public class OnCompositionUpdateListener {
    public void onUpdated(com.tencent.tav.player.Player a0, boolean a1) {}
}
