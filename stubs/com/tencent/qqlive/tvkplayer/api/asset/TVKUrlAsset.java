// Stand-in for TVKUrlAsset of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api.asset;

public class TVKUrlAsset extends com.tencent.qqlive.tvkplayer.api.asset.ITVKAsset {
    public java.lang.Object getUrl() { return null; }
}
