// Stand-in for TVKSigResult of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.qqliveasset.feature.verfigy;

public class TVKSigResult {
    private java.lang.String mMessage;
    private int mRetCode;
    public TVKSigResult(int a0, java.lang.String a1) { mRetCode = a0; mMessage = a1; }
    protected TVKSigResult() { }
    public int getRetCode() { return mRetCode; }
    public void setMessage(java.lang.String a0) { mMessage = a0; }
    public void setRetCode(int a0) { mRetCode = a0; }
}
