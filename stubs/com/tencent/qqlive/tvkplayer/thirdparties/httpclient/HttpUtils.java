// Stand-in for HttpUtils of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.thirdparties.httpclient;

public class HttpUtils {
    public static java.lang.String checkUrl(java.lang.String a0) { return null; }
}
