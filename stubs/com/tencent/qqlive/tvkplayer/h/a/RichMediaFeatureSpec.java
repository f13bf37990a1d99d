// Stand-in for RichMediaFeatureSpec of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.h.a;

public class RichMediaFeatureSpec {
}
