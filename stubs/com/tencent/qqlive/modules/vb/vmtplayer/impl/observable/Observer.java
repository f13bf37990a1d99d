// Stand-in for Observer of the player/view module SDK, which is not served: hears an observed value.
package com.tencent.qqlive.modules.vb.vmtplayer.impl.observable;

public interface Observer<T> {
    void onObserved(T t);
}
