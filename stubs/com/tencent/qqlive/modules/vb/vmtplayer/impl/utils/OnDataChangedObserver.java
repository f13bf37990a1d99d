// Stand-in for OnDataChangedObserver of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.impl.utils;

public interface OnDataChangedObserver<T0> {
    default boolean isSticky() { return false; }
    default void onDataChanged(android.graphics.Rect a0, android.graphics.Rect a1) {}
    default void onDataChanged(java.lang.Object a0, java.lang.Object a1) {}
    default int onDataChanged(java.lang.Object a0, T a1) { return 0; }
    public static class D {
    }
    public static class T {
    }
}
