// Stand-in for TVKRichMediaFeature of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.api.richmedia;

public class TVKRichMediaFeature {
    public TVKRichMediaFeature(java.lang.String a0) { }
    protected TVKRichMediaFeature() { }
}
