// Stand-in for CgiError of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.vod;

public class CgiError {
    public int getDetailCode() { return 0; }
    public static boolean getErrorCode() { return false; }
    public static java.lang.Object getErrorExtra() { return null; }
    public static java.lang.Object getErrorText() { return null; }
}
