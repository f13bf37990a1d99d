// Stand-in for VBAnimatedImageResult of the VB image library, which is not served: an animated image result.
package com.tencent.qqlive.modules.vb.image.impl.result;

import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.tencent.qqlive.modules.vb.image.export.IVBImageResult;
import com.tencent.qqlive.modules.vb.image.export.enums.VBImageType;

public class VBAnimatedImageResult extends IVBImageResult {
    private final AnimatedImageResult mAnimatedImageResult;

    public VBAnimatedImageResult(AnimatedImageResult animatedImageResult, android.graphics.Bitmap previewBitmap) {
        super(VBImageType.ANIMATED, previewBitmap);
        mAnimatedImageResult = animatedImageResult;
    }

    public AnimatedImageResult getAnimatedImageResult() { return mAnimatedImageResult; }
}
