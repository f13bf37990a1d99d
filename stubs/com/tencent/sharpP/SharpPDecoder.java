// Stand-in for SharpPDecoder of the image codec SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.sharpP;

public class SharpPDecoder {
    public void closeDecode() {}
    public void decodeOneFrame(byte[] a0, int a1, int[] a2, android.graphics.Bitmap a3, int[] a4) {}
    public int getDelayTime(byte[] a0, int a1) { return 0; }
    public int getFrameCount() { return 0; }
    public int getHeight() { return 0; }
    public int getSharpPType() { return 0; }
    public int getWidth() { return 0; }
    public int parseHeader(byte[] a0) { return 0; }
    public void startDecode(byte[] a0) {}
}
