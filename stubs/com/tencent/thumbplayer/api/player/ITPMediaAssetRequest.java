// Stand-in for ITPMediaAssetRequest of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.api.player;

public class ITPMediaAssetRequest {
}
