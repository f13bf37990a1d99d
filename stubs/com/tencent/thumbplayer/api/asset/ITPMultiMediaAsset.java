// Stand-in for ITPMultiMediaAsset of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.api.asset;

public class ITPMultiMediaAsset extends com.tencent.thumbplayer.api.asset.ITPMediaAsset {
    public void addAsset(com.tencent.thumbplayer.api.asset.ITPMediaAsset a0, long a1) {}
    public void setParam(java.lang.String a0, java.lang.String a1) {}
}
