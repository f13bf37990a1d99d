// Stand-in for OkHttpProcessor of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.http.okhttp;

public class OkHttpProcessor {
    public static com.tencent.qqlive.tvkplayer.tools.http.api.HttpApi getInstance() { return null; }
}
