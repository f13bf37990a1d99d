// Stand-in for LogicDataManager of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.openapi.watermark;

public class LogicDataManager {
    public static java.lang.Object getInstance() { return null; }
}
