// Stand-in for IPlayer of the video editing SDK, which is not served: the player's listener and its states.
package com.tencent.tav.player;

public class IPlayer {
    public static interface PlayerListener {
        default void onPositionChanged(com.tencent.tav.coremedia.CMTime a0) {}
        default void onStatusChanged(com.tencent.tav.player.IPlayer.PlayerStatus a0) {}
    }
    public static enum PlayerStatus {
        ERROR, FINISHED, PAUSED, PLAYING;
        PlayerStatus() { }
    }
}
