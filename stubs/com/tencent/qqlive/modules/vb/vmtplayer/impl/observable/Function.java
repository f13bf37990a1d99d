// Stand-in for Function of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.vmtplayer.impl.observable;

public interface Function<T0, T1> {
    java.lang.Object apply(java.lang.Object a0);
    public static class R {
    }
    public static class VoidF<T0> {
        public void apply(android.app.Activity a0) {}
    }
}
