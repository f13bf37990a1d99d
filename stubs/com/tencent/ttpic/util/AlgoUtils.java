// Stand-in for AlgoUtils of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.util;

public class AlgoUtils {
    public static java.lang.Object adjustPositionTriangles(float[] a0, float a1, java.lang.Object a2, boolean a3) { return null; }
    public static java.lang.Object calPositionsTriangles(float a0, float a1, float a2, float a3, int a4, int a5) { return null; }
    public static float[] calPositionsTriangles(int a0, float a1, float a2, int a3, int a4, int a5) { return null; }
    public static float getDistance(android.graphics.PointF a0, android.graphics.PointF a1) { return 0; }
}
