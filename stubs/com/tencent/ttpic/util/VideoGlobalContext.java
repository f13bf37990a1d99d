// Stand-in for VideoGlobalContext of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.util;

public class VideoGlobalContext {
    public static java.lang.Object getContext() { return null; }
}
