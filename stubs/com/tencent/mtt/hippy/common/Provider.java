// Stand-in for the Hippy script engine's Provider: makes a native module on demand.
package com.tencent.mtt.hippy.common;

public interface Provider<T> {
    T get();
}
