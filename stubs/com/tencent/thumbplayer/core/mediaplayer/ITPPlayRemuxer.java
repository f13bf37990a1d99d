// Stand-in for ITPPlayRemuxer of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.core.mediaplayer;

public interface ITPPlayRemuxer {
    default com.tencent.thumbplayer.api.asset.ITPMediaAsset startRemuxing(com.tencent.thumbplayer.api.asset.ITPMediaAsset a0, com.tencent.thumbplayer.api.asset.ITPMediaAsset a1) { return null; }
    default void stopRemuxing() {}
}
