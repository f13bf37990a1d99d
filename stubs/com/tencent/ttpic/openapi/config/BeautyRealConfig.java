// Stand-in for BeautyRealConfig of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.openapi.config;

public class BeautyRealConfig {
    public static class TYPE {
    }
}
