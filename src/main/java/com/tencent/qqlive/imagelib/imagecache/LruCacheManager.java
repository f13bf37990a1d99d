/*
 * Generic LRU memory cache keyed by URL string. Its budget is a fraction of the maximum heap,
 * measured in bytes for bitmap-backed values. It registers for memory warnings when constructed
 * and empties itself on each warning. put and get swallow any exception.
 */
package com.tencent.qqlive.imagelib.imagecache;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.collection.LruCache;

import com.tencent.qqlive.imagelib.view.ShapedDrawable;
import com.tencent.qqlive.utils.MemoryWarningManager;

/**
 * LruCache 缓存管理类
 */
public class LruCacheManager<T> implements MemoryWarningManager.IMemoryWarningListener {

    public LruCache<String, T> mCache;

    public LruCacheManager(int defaultSize) {
        // defaultSize is a divisor: a 256 MB heap with defaultSize 8 gives a 32 MB budget. A
        // defaultSize of 0 throws ArithmeticException.
        final int maxMemory = (int) Runtime.getRuntime().maxMemory();
        final int cacheSize = maxMemory / defaultSize;
        mCache = new LruCache<String, T>(cacheSize) {
            @Override
            public int sizeOf(String key, T value) {
                // 重写此方法来衡量每张图片的大小，默认返回图片数量。
                if (value == null) {
                    return 0;
                }

                // Bitmap, BitmapDrawable and ShapedDrawable values are measured as row bytes times
                // height. Anything else falls back to getCustomSize. An entry measured as 0 does
                // not count toward the budget.
                int size = getCommonSize(value);
                if(size == 0) {
                    size = getCustomSize(value);
                }
                return size;
            }
        };
        MemoryWarningManager.getInstance().register(this);
    }

    public static  int getByteCount(Bitmap bmp) {
        if(bmp == null) {
            return 0;
        }

        final int size = bmp.getRowBytes() * bmp.getHeight();
        return size;
    }

    private int getCommonSize(T value) {
        if (value instanceof Bitmap) {
            return getByteCount((Bitmap)value);
        }

        if (value instanceof BitmapDrawable) {
            return getByteCount(((BitmapDrawable) value).getBitmap());
        }

        if (value instanceof ShapedDrawable) {
            return getByteCount(((ShapedDrawable) value).getBitmap());
        }
        return 0;
    }

    /**
     * Size hook for other value types. It returns 0 unless a subclass overrides it.
     */
    public int getCustomSize(T value) {
        return 0;
    }

    public void trimToSize(int maxSize) {
        mCache.trimToSize(maxSize);
    }

    /**
     * 添加缓存
     *
     * @param url
     * @param value
     */
    public void put(String url, T value) {
        try {
            mCache.put(url, value);
        } catch (Exception e) {
        }
    }

    /**
     * 获取图片
     *
     * @param url
     * @return
     */
    public T get(String url) {
        try {
            return mCache.get(url);
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void onMemoryWarning() {
        // Drops every entry, not just enough to get back under budget.
        mCache.evictAll();
    }
}
