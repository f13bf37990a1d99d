// Stand-in for TPApplicationContext of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.core.utils;

public class TPApplicationContext {
    public static android.content.Context getContext() { return null; }
}
