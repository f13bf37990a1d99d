// Stand-in for AETriggerAnalyzer of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.openapi.ttpicmodule;

public class AETriggerAnalyzer {
    public static java.lang.Object getInstance() { return null; }
}
