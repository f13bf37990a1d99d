// Stand-in for BitmapUtils of the camera effects SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.ttpic.baseutils.bitmap;

public class BitmapUtils {
    public static android.content.Context context;
    public static android.graphics.Bitmap decodeSampleBitmap(java.lang.Object a0, java.lang.String a1, java.lang.Object a2, java.lang.Object a3) { return null; }
    public static boolean isLegal(android.graphics.Bitmap a0) { return false; }
}
