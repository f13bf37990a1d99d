// Stand-in for UrlBuilder of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.utils;

public class UrlBuilder {
    public static java.lang.Object setUrl(java.lang.String a0) { return null; }
}
