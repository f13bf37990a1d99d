// Stand-in for TVKLivePidAsset of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api.asset;

public class TVKLivePidAsset extends com.tencent.qqlive.tvkplayer.api.asset.ITVKAsset {
    public java.lang.Object getChid() { return null; }
    public java.lang.Object getPid() { return null; }
}
