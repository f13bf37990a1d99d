/*
 * Fresco postprocessor that names itself after its class and hands its cache key and processing to
 * BasePostprocessor unchanged.
 */
package n.z.h0.a.u.f.n.ninegrid;

import android.graphics.Bitmap;

import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;

public class RoundedBitmapPostprocessor extends BasePostprocessor {
    @Override
    public String getName() {
        // Every instance reports the same simple class name.
        return RoundedBitmapPostprocessor.class.getSimpleName();
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        return super.getPostprocessorCacheKey();
    }

    @Override
    public com.facebook.common.references.CloseableReference<Bitmap> process(Bitmap sourceBitmap, com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory bitmapFactory) {
        return super.process(sourceBitmap, bitmapFactory);
    }
}
