// Stand-in for RequestQueue of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.thirdparties.httpclient;

public class RequestQueue {
    public RequestQueue(com.tencent.qqlive.tvkplayer.thirdparties.httpclient.HttpExecutor a0, int a1, int a2) { }
    protected RequestQueue() { }
    public void add(com.tencent.qqlive.tvkplayer.thirdparties.httpclient.Request a0) {}
    public void start() {}
}
