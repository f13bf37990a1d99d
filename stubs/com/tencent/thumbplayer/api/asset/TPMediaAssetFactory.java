// Stand-in for TPMediaAssetFactory of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.api.asset;

public class TPMediaAssetFactory {
    public static com.tencent.thumbplayer.api.asset.ITPMultiMediaAsset createMultiMediaAsset() { return null; }
    public static com.tencent.thumbplayer.api.asset.ITPMediaAsset createUrlMediaAsset(java.lang.String a0) { return null; }
}
