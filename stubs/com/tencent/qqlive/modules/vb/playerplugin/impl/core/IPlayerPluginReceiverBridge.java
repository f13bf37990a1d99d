// Stand-in for IPlayerPluginReceiverBridge of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl.core;

public interface IPlayerPluginReceiverBridge {
    boolean canPlayWhenPrepared();
    long getFinalSkipEndMs(long a0, long a1);
    long getFinalSkipStartMs(long a0, long a1);
}
