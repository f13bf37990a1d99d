// Stand-in for ITVKAsset of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api.asset;

public class ITVKAsset {
    public int getAssetType() { return 0; }
}
