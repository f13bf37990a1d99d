// Stand-in for VideoMemoryManager of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.openapi.cache;

public class VideoMemoryManager {
    public static java.lang.Object getInstance() { return null; }
}
