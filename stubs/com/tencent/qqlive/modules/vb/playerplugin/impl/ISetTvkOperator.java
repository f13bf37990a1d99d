// Stand-in for ISetTvkOperator of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.playerplugin.impl;

public interface ISetTvkOperator {
    default void setIVMTTVKOperator(com.tencent.qqlive.modules.vb.playerplugin.impl.VMTPlayerPlugin2 a0) {}
}
