// Stand-in for EventBusBuilder of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.impl.utils;

public class EventBusBuilder {
    public void addIndex(com.tencent.qqlive.modules.vb.vmtplayer.impl.utils.SubscriberInfoIndex a0) {}
    public org.greenrobot.eventbus.EventBus build() { return null; }
}
