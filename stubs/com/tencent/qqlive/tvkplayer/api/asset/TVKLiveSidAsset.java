// Stand-in for TVKLiveSidAsset of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api.asset;

public class TVKLiveSidAsset extends com.tencent.qqlive.tvkplayer.api.asset.ITVKAsset {
    public java.lang.CharSequence getPid() { return null; }
    public java.lang.Object getSid() { return null; }
}
