/*
 * Keeps decoded bitmaps in one process-wide LRU memory cache keyed by string, bounded by the total
 * bytes of its bitmaps rather than by entry count. getInstance lazily creates the instance, whose
 * constructor builds the static memoryCache that getBitmap and putBitmap both read.
 */
package com.tencent.qqlive.tvkplayer.tools.utils;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.util.LruCache;

@TargetApi(12)
public class BitmapCache
{
    public static BitmapCache instance;
    /**
     * Static and reassigned by every constructor call, so each new BitmapCache replaces the cache
     * that all instances share.
     */
    public static LruCache<String, Bitmap> memoryCache = null;

    public BitmapCache()
    {
        // an eighth of the maximum heap, measured in bytes
        int i = (int)Runtime.getRuntime().maxMemory() / 8;
        memoryCache = new LruCache<String, Bitmap>(i)
        {
            public int bitmapSize(String paramAnonymousString, Bitmap paramAnonymousBitmap)
            {
                return paramAnonymousBitmap.getByteCount();
            }

            // Reports each bitmap's byte count, so LruCache eviction and its maximum size are both
            // counted in bytes.
            @Override
            public int sizeOf(String paramAnonymousString, Bitmap paramAnonymousBitmap)
            {
                return bitmapSize(paramAnonymousString, paramAnonymousBitmap);
            }
        };
    }

    public static BitmapCache getInstance()
    {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    public Bitmap getBitmap(String paramString)
    {
        if (memoryCache != null) {
            return (Bitmap)memoryCache.get(paramString);
        }
        return null;
    }

    public void putBitmap(String paramString, Bitmap paramBitmap)
    {
        // An existing entry for the key is kept, not replaced; the getBitmap check also marks that
        // entry most recently used.
        if ((memoryCache != null) && (getBitmap(paramString) == null)) {
            memoryCache.put(paramString, paramBitmap);
        }
    }
}
