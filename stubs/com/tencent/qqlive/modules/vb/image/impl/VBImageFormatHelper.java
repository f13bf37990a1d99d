// Stand-in for VBImageFormatHelper of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.image.impl;

public class VBImageFormatHelper {
    public static com.tencent.qqlive.modules.vb.image.export.IVBImageResult getImageResultFromClosableImage(com.facebook.imagepipeline.image.CloseableImage a0) { return null; }
}
