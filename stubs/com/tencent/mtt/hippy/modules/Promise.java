// Stand-in for the Hippy script engine's Promise: how a native module answers a page script's call.
package com.tencent.mtt.hippy.modules;

public interface Promise {
    void resolve(Object value);
}
