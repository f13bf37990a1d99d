// Stand-in for QueueInfo of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.error;

public class QueueInfo {
    public void setHaveVoice(java.lang.Object a0) {}
    public void setQueueStatus(int a0) {}
    public void setSessionKey(java.lang.Object a0) {}
    public void setVipCanJump(java.lang.Object a0) {}
}
