// Stand-in for SimpleSubscriberInfo of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer;

public class SimpleSubscriberInfo {
    public SimpleSubscriberInfo(java.lang.Class a0, boolean a1, com.tencent.qqlive.modules.vb.vmtplayer.SubscriberMethodInfo[] a2) { }
    protected SimpleSubscriberInfo() { }
}
