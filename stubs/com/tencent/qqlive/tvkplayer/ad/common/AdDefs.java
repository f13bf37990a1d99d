// Stand-in for AdDefs of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.ad.common;

public class AdDefs {
    public static class AdInfo extends com.tencent.qqlive.tvkplayer.ad.api.AdEvents.AdInfo {
        public java.lang.Object currentPlayingTime;
    }
}
