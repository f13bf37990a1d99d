// Stand-in for EventBus of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.impl.utils;

public class EventBus {
    public static org.greenrobot.eventbus.EventBusBuilder builder() { return null; }
}
