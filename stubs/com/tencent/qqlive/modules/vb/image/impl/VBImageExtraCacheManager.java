// Stand-in for VBImageExtraCacheManager of the VB image library, which is not served: a small in-memory bitmap cache by url.
package com.tencent.qqlive.modules.vb.image.impl;

import android.graphics.Bitmap;
import android.util.LruCache;

public class VBImageExtraCacheManager {
    private static final VBImageExtraCacheManager INSTANCE = new VBImageExtraCacheManager();
    private final LruCache<String, Bitmap> mCache = new LruCache<String, Bitmap>(
            (int) Math.min(Runtime.getRuntime().maxMemory() / 16, Integer.MAX_VALUE)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static VBImageExtraCacheManager getInstance() {
        return INSTANCE;
    }

    public void cacheBitmapToMemory(String url, Bitmap bitmap) {
        if (url != null && bitmap != null) {
            mCache.put(url, bitmap);
        }
    }

    public Bitmap getCachedBitmapInMemory(String url) {
        return url == null ? null : mCache.get(url);
    }
}
