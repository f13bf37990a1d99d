// Stand-in for Logger of the video editing SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.tav.decoder.logger;

public class Logger {
    public static void d(java.lang.String a0, java.lang.String a1) {}
}
