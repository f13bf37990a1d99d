// Stand-in for TVKErrorCodeUtil of the download proxy SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.utils;

public class TVKErrorCodeUtil {
    public static int getErrCodeByThrowable(java.lang.Object a0) { return 0; }
}
