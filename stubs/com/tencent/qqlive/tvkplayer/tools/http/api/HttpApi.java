// Stand-in for HttpApi of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.http.api;

public class HttpApi implements com.tencent.qqlive.tvkplayer.tools.http.api.ITVKHttpProcessor {
    public static void execute(com.tencent.qqlive.tvkplayer.tools.http.api.ITVKHttpProcessor.TVKHttpRequest a0, com.tencent.qqlive.tvkplayer.tools.http.api.HttpApi.Callback a1) {}
    public static class Callback {
        public void onFailure(java.io.IOException a0) {}
        public void onFinish() {}
        public void onResponse(java.util.Map<java.lang.String, java.util.List<java.lang.String>> a0, byte[] a1, int a2) {}
    }
}
