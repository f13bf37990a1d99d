// Stand-in for AIManager of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.aekit.api.standard.ai;

public class AIManager {
    public static boolean installDetector(Class<? extends com.tencent.aekit.plugin.core.IDetect> detector, String soDir, String resourceDir) { return false; }
}
