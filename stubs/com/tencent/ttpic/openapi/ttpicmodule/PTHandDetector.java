// Stand-in for PTHandDetector of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.openapi.ttpicmodule;

public class PTHandDetector extends com.tencent.aekit.plugin.core.IDetect {
    public static final java.lang.String TAG = "tag";
}
