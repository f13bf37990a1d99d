package com.app.base.common.ui.image.cache;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.LruCache;

/**
 * In-memory cache of icon drawables built for text tags, keyed by icon URL.
 */
public class IconDrawableCache {

    /**
     * LruCache counts entries here, since its default sizeOf is 1, so at most 64 drawables stay
     * and the least recently used one is evicted first.
     */
    private static final int MAX_SIZE = 64;
    private static final LruCache<String, Drawable> cache = new LruCache<>(MAX_SIZE);

    public static Drawable getCachedDrawable(String iconUrl) {
        // An empty or null URL always misses, matching put, which ignores such URLs.
        if (TextUtils.isEmpty(iconUrl)) {
            return null;
        }
        return cache.get(iconUrl);
    }

    public static void putCachedDrawable(String iconUrl, Drawable drawable) {
        // Null input is skipped because LruCache throws on a null key or value.
        if (TextUtils.isEmpty(iconUrl) || drawable == null) {
            return;
        }
        cache.put(iconUrl, drawable);
    }
}
