// Stand-in for CKeyFacade of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.ckey;

public class CKeyFacade {
    public static java.lang.Object instance() { return null; }
    public static void setInterface(java.lang.String a0, java.lang.String a1, java.lang.Object a2, java.lang.Object a3) {}
}
