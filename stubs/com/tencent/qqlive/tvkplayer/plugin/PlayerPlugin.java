// Stand-in for PlayerPlugin of the player SDK, which is not served: a player event listener plugged into the player.
package com.tencent.qqlive.tvkplayer.plugin;

public interface PlayerPlugin extends com.tencent.qqlive.tvkplayer.event.EventListener2 {
    void onAttach(com.tencent.qqlive.tvkplayer.context.PlayerContext2 a0);
    void onEvent(int a0, int a1, int a2, java.lang.String a3, java.lang.Object a4);
}
