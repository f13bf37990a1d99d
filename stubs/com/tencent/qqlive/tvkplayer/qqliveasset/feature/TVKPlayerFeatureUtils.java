// Stand-in for TVKPlayerFeatureUtils of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.feature;

public class TVKPlayerFeatureUtils {
}
