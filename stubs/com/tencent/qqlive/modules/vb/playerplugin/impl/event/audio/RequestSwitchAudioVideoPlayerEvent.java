// Stand-in for RequestSwitchAudioVideoPlayerEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.audio;

public class RequestSwitchAudioVideoPlayerEvent {
    public boolean isAudioPlaying() { return false; }
}
