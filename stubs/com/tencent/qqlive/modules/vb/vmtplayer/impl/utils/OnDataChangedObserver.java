// Stand-in for OnDataChangedObserver of the player/view module SDK, which is not served: the observer of one observable value.
package com.tencent.qqlive.modules.vb.vmtplayer.impl.utils;

public interface OnDataChangedObserver<T0> {
    default boolean isSticky() { return app.plugin.sticky.defaults.StickyDefaults.isSticky(this); }

    void onDataChanged(T0 lastValue, T0 newValue);
}
