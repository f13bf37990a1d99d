// Stand-in for VBImageBasePostProcessor of the player/view module SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.qqlive.modules.vb.image.impl.postprocessor;

public class VBImageBasePostProcessor implements com.facebook.imagepipeline.request.Postprocessor {
    public java.lang.String getName() { return null; }
    public com.facebook.cache.common.CacheKey getPostprocessorCacheKey() { return null; }
    public com.facebook.common.references.CloseableReference process(android.graphics.Bitmap a0, com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory a1) { return null; }
}
