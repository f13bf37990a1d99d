// Stand-in for TPError of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.api.common;

public class TPError {
    public long getErrorCode() { return 0; }
    public int getErrorType() { return 0; }
}
