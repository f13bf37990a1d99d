// Stand-in for HttpExecutor of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.thirdparties.httpclient;

public class HttpExecutor {
    public HttpExecutor(com.tencent.qqlive.tvkplayer.thirdparties.httpclient.HttpDataSource.Factory a0) { }
    protected HttpExecutor() { }
    public static com.tencent.qqlive.tvkplayer.thirdparties.httpclient.Response execute(com.tencent.qqlive.tvkplayer.thirdparties.httpclient.Request a0) { return null; }
    public static java.lang.Object execute(com.tencent.qqlive.tvkplayer.thirdparties.httpclient.Request a0, com.tencent.qqlive.tvkplayer.thirdparties.httpclient.StreamCallback a1) { return null; }
}
