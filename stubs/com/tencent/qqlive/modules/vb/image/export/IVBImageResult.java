// Stand-in for IVBImageResult of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.image.export;

public class IVBImageResult {
    public void close() {}
    public android.graphics.Bitmap getPreviewBitmap() { return null; }
    public boolean getType() { return false; }
}
