// Stand-in for ITPMediaAsset of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.api.asset;

public class ITPMediaAsset {
    public int getAssetType() { return 0; }
    public boolean isValid() { return false; }
    public void setParam(java.lang.String a0, java.lang.Object a1) {}
    public void setParam(java.lang.String a0, java.lang.String a1) {}
}
