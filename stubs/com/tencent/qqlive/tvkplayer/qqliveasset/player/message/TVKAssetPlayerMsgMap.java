// Stand-in for TVKAssetPlayerMsgMap of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.player.message;

public class TVKAssetPlayerMsgMap {
    public static int convertToPlayerMsg(int a0) { return 0; }
}
