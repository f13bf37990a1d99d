// Stand-in for TVKSigResult of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.verfigy;

public class TVKSigResult {
    public TVKSigResult(int a0, java.lang.String a1) { }
    protected TVKSigResult() { }
    public boolean getRetCode() { return false; }
    public void setMessage(java.lang.String a0) {}
    public void setRetCode(int a0) {}
}
