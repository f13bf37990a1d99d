package n.z.h0.a.u.f.n.ninegrid;

import android.graphics.Bitmap;

import n.p.c.a.c_2;
import n.p.m.v.a_2;

/**
 * Only the name is customised. The cache key and processing come straight from the parent class.
 */
public class RoundedBitmapPostprocessor extends a_2 {
    @Override
    public String getName() {
        return RoundedBitmapPostprocessor.class.getSimpleName();
    }

    @Override
    public c_2 getPostprocessorCacheKey() {
        return super.getPostprocessorCacheKey();
    }

    @Override
    public n.p.e.j.a_2<Bitmap> process(Bitmap sourceBitmap, n.p.m.d.f_2 bitmapFactory) {
        return super.process(sourceBitmap, bitmapFactory);
    }
}
