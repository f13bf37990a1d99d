// Stand-in for IPlayer of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tav.player;

public class IPlayer {
    public static interface PlayerListener {
        default void onPositionChanged(com.tencent.tav.coremedia.CMTime a0) {}
        default void onStatusChanged(com.tencent.tav.player.IPlayer.PlayerStatus a0) {}
    }
    public static enum PlayerStatus {
        ERROR, FINISHED, PAUSED;
        PlayerStatus() { }
    }
}
