// Stand-in for VMTMutexGroup of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.annotation;

public class VMTMutexGroup {
    public java.lang.String[] groupName() { return null; }
}
