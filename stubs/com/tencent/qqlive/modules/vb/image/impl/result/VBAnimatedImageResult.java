// Stand-in for VBAnimatedImageResult of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.image.impl.result;

public class VBAnimatedImageResult extends com.tencent.qqlive.modules.vb.image.export.IVBImageResult {
    public static com.facebook.imagepipeline.animated.base.AnimatedImageResult getAnimatedImageResult() { return null; }
}
