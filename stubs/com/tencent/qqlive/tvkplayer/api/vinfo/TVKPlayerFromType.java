// Stand-in for TVKPlayerFromType of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api.vinfo;

public class TVKPlayerFromType {
    public static final java.lang.Object FROM_TYPE_CACHE = null;
    public static final java.lang.Object FROM_TYPE_DL_PROXY = null;
}
