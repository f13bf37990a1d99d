// Stand-in for Observer of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.impl.observable;

public interface Observer<T0> {
    default void onObserved(java.lang.Object a0) {}
}
