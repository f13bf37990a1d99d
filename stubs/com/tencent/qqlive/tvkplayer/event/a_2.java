// Stand-in for the player SDK's obfuscated player event listener interface event.a_2 (not served): receives each player
// event code with its two int arguments, its text and its payload object.
package com.tencent.qqlive.tvkplayer.event;

public interface a_2 {
    void onEvent(int event, int arg1, int arg2, String message, Object payload);
}
