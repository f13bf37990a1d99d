// Stand-in for TVKConfigField of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.tools.config;

public class TVKConfigField<T0> {
    public boolean getValue() { return false; }
    public void setValue(boolean a0) {}
    public void setValue(int a0) {}
    public void setValue(java.lang.Object a0) {}
    public void setValue(java.lang.String a0) {}
}
