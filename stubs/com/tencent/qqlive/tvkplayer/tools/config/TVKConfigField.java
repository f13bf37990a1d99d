// Stand-in for TVKConfigField of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.config;

public class TVKConfigField<T0> {
    private java.lang.String mValue;
    public java.lang.String getValue() { return mValue; }
    public void setValue(boolean a0) { mValue = a0; }
    public void setValue(int a0) { mValue = a0; }
    public void setValue(java.lang.String a0) { mValue = a0; }
}
