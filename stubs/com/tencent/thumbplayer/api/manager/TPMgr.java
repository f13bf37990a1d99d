// Stand-in for TPMgr of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.api.manager;

public class TPMgr {
    public static java.lang.String getLibVersion(java.lang.String a0) { return null; }
    public static java.lang.String getThumbPlayerVersion() { return null; }
}
