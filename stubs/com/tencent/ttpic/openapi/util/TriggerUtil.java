// Stand-in for TriggerUtil of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.openapi.util;

public class TriggerUtil {
    public static boolean isGestureTriggered(app.detect.model.HandDetectResult a0, int a1) { return false; }
}
