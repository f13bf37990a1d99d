// Stand-in for ErrorCodeUtil of the player SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.tvkplayer.vinfo.error;

public class ErrorCodeUtil {
    public static java.lang.String getErrorCode(java.lang.Throwable a0) { return null; }
}
