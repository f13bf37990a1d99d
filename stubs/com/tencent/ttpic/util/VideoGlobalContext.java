// Stand-in for VideoGlobalContext of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.util;

public class VideoGlobalContext {
    private static android.content.Context context;
    public static void setContext(android.content.Context c) { context = c; }
    public static android.content.Context getContext() { return context; }
}
