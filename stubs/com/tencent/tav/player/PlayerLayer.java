// Stand-in for PlayerLayer of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tav.player;

public class PlayerLayer {
    public PlayerLayer(android.view.Surface a0, int a1, int a2) { }
    protected PlayerLayer() { }
    public void setPlayer(com.tencent.tav.player.Player a0) {}
}
