// Stand-in for FeatureRetryPriority of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.live;

public class FeatureRetryPriority {
    public static final com.tencent.qqlive.tvkplayer.qqliveasset.feature.live.FeatureRetryPriority RETRY_HEVC = null;
    public static final com.tencent.qqlive.tvkplayer.qqliveasset.feature.live.FeatureRetryPriority RETRY_NONE = null;
}
