// Stand-in for SubscriberMethodInfo of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer;

public class SubscriberMethodInfo {
    public SubscriberMethodInfo(java.lang.String a0, java.lang.Class a1) { }
    protected SubscriberMethodInfo() { }
}
