// Stand-in for ITPAudioSink of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.core.renderer;

public class ITPAudioSink {
    public static class Listener {
    }
}
