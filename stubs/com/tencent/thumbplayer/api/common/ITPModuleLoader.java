// Stand-in for ITPModuleLoader of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.api.common;

public class ITPModuleLoader {
    public static void loadLibrary(java.lang.String a0) {}
}
