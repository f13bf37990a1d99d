// Stand-in for MonetCommonParams of the video effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.monet.process.common;

public class MonetCommonParams {
    public static boolean getApplicationContext() { return false; }
}
