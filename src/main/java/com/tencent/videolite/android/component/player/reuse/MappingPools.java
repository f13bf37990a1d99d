/*
 * Keyed object pools: SimpleMappingPool keeps a separate androidx SimplePool for each string key,
 * capped both per key and in total, and SynchronizedMappingPool runs the same two calls under one
 * lock. release puts an object into its key's sub-pool, creating that sub-pool on first use, and
 * acquire takes one back out. mCurrentSize counts pooled objects across all keys and moves only
 * when a sub-pool call succeeds. Each method first defers to a PatchRedirectCenter redirector when
 * one is returned.
 */
package com.tencent.videolite.android.component.player.reuse;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

import androidx.core.util.Pools;

public class MappingPools {

    public MappingPools() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8025, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static class SimpleMappingPool<T> implements MappingPool<T> {

        /**
         * One sub-pool per key; sub-pools are created on first release and never removed from the
         * map, even once empty.
         */
        public Map<String, Pools.SimplePool<T>> mPool;
        public int mMaxSizePerKey;
        public int mMaxPoolSize;
        /**
         * Changes only when acquire returns an object or release succeeds, so it stays equal to
         * the number of objects held in all sub-pools.
         */
        public int mCurrentSize;

        public SimpleMappingPool(int maxSizePerKey, int maxPoolSize) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8023, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1,
                        new Object[]{this, Integer.valueOf(maxSizePerKey), Integer.valueOf(maxPoolSize)});
                return;
            }
            // Only the total is checked here; maxSizePerKey reaches SimplePool on the first
            // release for a key, and SimplePool rejects a non-positive size at that point.
            if (maxPoolSize <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            }
            this.mPool = new HashMap<>(maxPoolSize);
            this.mMaxSizePerKey = maxSizePerKey;
            this.mMaxPoolSize = maxPoolSize;
            this.mCurrentSize = 0;
        }

        @Override
        public T acquire(String key) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8023, (short) 2);
            if (redirector != null) {
                return (T) redirector.redirect((short) 2, this, key);
            }
            Pools.SimplePool<T> subPools = mPool.get(key);
            // An unknown key gives null, the same result as a key whose sub-pool is empty.
            if (subPools == null) {
                return null;
            }
            T result = subPools.acquire();
            if (result != null) {
                mCurrentSize--;
            }
            return result;
        }

        @Override
        public boolean release(String key, T instance) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8023, (short) 3);
            if (redirector != null) {
                return (Boolean) redirector.redirect((short) 3, this, key, instance);
            }
            // Example with maxSizePerKey 2 and maxPoolSize 3: three releases under "a" give true,
            // true, false (sub-pool full, count 2); one under "b" gives true (count 3); after that
            // every release returns false until an acquire lowers the count.
            if (mCurrentSize < mMaxPoolSize) {

                Pools.SimplePool<T> subPool = mPool.get(key);
                if (subPool == null) {
                    subPool = new Pools.SimplePool<>(mMaxSizePerKey);
                    mPool.put(key, subPool);
                }
                // SimplePool.release returns false when that key's sub-pool is full and throws
                // IllegalStateException if the same instance is already in it.
                boolean result = subPool.release(instance);
                if (result) {
                    mCurrentSize++;
                }
                return result;
            }
            return false;
        }
    }

    public static class SynchronizedMappingPool<T> extends SimpleMappingPool<T> {

        public Object mLock;

        public SynchronizedMappingPool(int maxSizePerKey, int maxPoolSize) {
            super(maxSizePerKey, maxPoolSize);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8024, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1,
                        new Object[]{this, Integer.valueOf(maxSizePerKey), Integer.valueOf(maxPoolSize)});
                return;
            }
            mLock = new Object();
        }

        @Override
        public T acquire(String key) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8024, (short) 2);
            if (redirector != null) {
                return (T) redirector.redirect((short) 2, this, key);
            }
            // One lock guards both the map and the shared count, since SimplePool itself is not
            // synchronized and the count spans every key.
            synchronized (mLock) {
                return super.acquire(key);
            }
        }

        @Override
        public boolean release(String key, T instance) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8024, (short) 3);
            if (redirector != null) {
                return (Boolean) redirector.redirect((short) 3, this, key, instance);
            }
            synchronized (mLock) {
                return super.release(key, instance);
            }
        }
    }

    /**
     * acquire returns null when nothing is pooled for the key; release returns whether the pool
     * kept the instance, so false leaves it with the caller.
     */
    public interface MappingPool<T> {

        T acquire(String key);

        boolean release(String key, T instance);

    }
}
