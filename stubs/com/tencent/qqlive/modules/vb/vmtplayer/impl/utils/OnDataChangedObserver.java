// Stand-in for OnDataChangedObserver of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.impl.utils;

public interface OnDataChangedObserver<T0> {
    boolean isSticky();
    default void onDataChanged(com.tencent.qqlive.modules.vb.playerplugin.impl.event.extra.intent.RequestSetTvkLayoutParamsEvent.VmtTvkLayoutParams a0, com.tencent.qqlive.modules.vb.playerplugin.impl.event.extra.intent.RequestSetTvkLayoutParamsEvent.VmtTvkLayoutParams a1) {}
    default void onDataChanged(java.lang.Object a0, java.lang.Object a1) {}
}
