// Stand-in for VideoFilterUtil of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.openapi.util;

public class VideoFilterUtil {
    public static int get4DirectionAngle(double angle) {
        int a = (int) Math.round(angle / 90.0) * 90;
        return ((a % 360) + 360) % 360;
    }
}
