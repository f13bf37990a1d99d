// Stand-in for RequestSetOriginalColorEffectEvent of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl.event.effect;

public class RequestSetOriginalColorEffectEvent {
    public boolean isOpen() { return false; }
}
