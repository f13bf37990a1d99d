// Stand-in for AICtrl of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.openapi.plugin;

public class AICtrl {
    public void clearModule() {}
    public void switchModule(java.lang.String a0, boolean a1) {}
}
