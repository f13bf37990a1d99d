// Stand-in for TVKFormatIDChooser of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.strategy;

public class TVKFormatIDChooser {
    public static int chooseFormatID(com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo a0) { return 0; }
}
