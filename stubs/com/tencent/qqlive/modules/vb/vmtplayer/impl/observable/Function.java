// Stand-in for Function of the player/view module SDK, which is not served: a one-argument function, and its no-result form VoidF.
package com.tencent.qqlive.modules.vb.vmtplayer.impl.observable;

public interface Function<T0, T1> {
    T1 apply(T0 a0);

    public static interface VoidF<T0> {
        void apply(T0 a0);
    }
}
