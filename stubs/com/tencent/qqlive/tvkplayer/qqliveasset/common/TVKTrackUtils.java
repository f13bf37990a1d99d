// Stand-in for TVKTrackUtils of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.common;

public class TVKTrackUtils {
    public static int getTrackIdByName(java.lang.String a0, int a1, com.tencent.thumbplayer.api.common.TPTrackInfo[] a2) { return 0; }
}
