// Stand-in for the player SDK's obfuscated interface d.a_2 (not served): a player component that is told when the
// player context it works in is replaced.
package com.tencent.qqlive.tvkplayer.d;

public interface a_2 {
    void updateTVKContext(com.tencent.qqlive.tvkplayer.c.a_2 tvkContext);
}
