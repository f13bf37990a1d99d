// Stand-in for SharpPUtils of the image codec SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.sharpP;

public class SharpPUtils {
    public static byte[] decodeFirstFrameForArray(byte[] a0, int a1, int a2) { return null; }
    public static android.graphics.Bitmap decodeSharpPSimple(byte[] a0) { return null; }
    public static boolean isSharpPAnim(byte[] a0) { return false; }
    public static boolean isSharpPSimple(byte[] a0) { return false; }
    public static boolean isSharpPSimple(int a0) { return false; }
}
