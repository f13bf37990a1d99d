// Stand-in for TVKPlayerMsg of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api;

public class TVKPlayerMsg {
    public static class TVKEventInfo {
        public long arg1;
        public long arg2;
    }
}
