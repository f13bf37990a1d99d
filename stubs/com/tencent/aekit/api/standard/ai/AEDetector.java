// Stand-in for AEDetector of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.aekit.api.standard.ai;

public class AEDetector {
    public void clear() {}
    public void init() {}
}
