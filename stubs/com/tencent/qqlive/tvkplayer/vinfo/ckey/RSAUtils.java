// Stand-in for RSAUtils of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.ckey;

public class RSAUtils {
    public static java.lang.String getNewVid(java.lang.String a0) { return null; }
}
