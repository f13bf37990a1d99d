// Stand-in for an addition of the app's modified Fresco (not served): picks the bitmap memory cache; hands on to Fresco 2.5.0's counting LRU cache.
package com.facebook.imagepipeline.cache;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.imagepipeline.image.CloseableImage;

public class BitmapCountingMemoryCacheFactory implements BitmapMemoryCacheFactory {

    /** Which bitmap memory cache the pipeline builds. */
    public enum CacheType {
        /** Fresco's counting LRU cache, whose trims are scaled by a trim ratio. */
        COUNTING_LRU_WITH_TRIM_RATIO
    }

    private final CacheType cacheType;
    private final float trimRatio;

    /** trimRatio scales what each memory trim removes: 1 keeps Fresco's amounts, 0 trims nothing. */
    public BitmapCountingMemoryCacheFactory(CacheType cacheType, float trimRatio) {
        this.cacheType = cacheType;
        this.trimRatio = trimRatio;
    }

    @Override
    public CountingMemoryCache<CacheKey, CloseableImage> create(Supplier<MemoryCacheParams> paramsSupplier,
            MemoryTrimmableRegistry trimmableRegistry, final MemoryCache.CacheTrimStrategy trimStrategy,
            CountingMemoryCache.EntryStateObserver<CacheKey> observer) {
        if (cacheType != CacheType.COUNTING_LRU_WITH_TRIM_RATIO) {
            throw new IllegalArgumentException("unknown cache type " + cacheType);
        }
        MemoryCache.CacheTrimStrategy scaled = new MemoryCache.CacheTrimStrategy() {
            @Override
            public double getTrimRatio(MemoryTrimType trimType) {
                return Math.max(0d, Math.min(1d, trimStrategy.getTrimRatio(trimType) * trimRatio));
            }
        };
        return new CountingLruBitmapMemoryCacheFactory().create(paramsSupplier, trimmableRegistry, scaled, observer);
    }
}
