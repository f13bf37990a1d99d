// Stand-in for TVKMediaPlayerFactory of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.bridge;

public class TVKMediaPlayerFactory {
    public static com.tencent.qqlive.tvkplayer.bridge.ITVKProxyFactory getProxyFactoryInstance() { return com.tencent.qqlive.tvkplayer.api.TVKSDKMgr.getProxyFactory(); }
}
