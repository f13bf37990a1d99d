// Stand-in for DefaultRichMediaFeature of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.h.c;

public class DefaultRichMediaFeature extends com.tencent.qqlive.tvkplayer.h.a.RichMediaFeatureSpec {
}
