/*
 * Bounded map that evicts the least recently used entry once a put exceeds maxSize; every method
 * locks the cache.
 */
package com.tencent.videolite.android.cutvideo;

import java.util.LinkedHashMap;
import java.util.Map;

public class LRUCache<K, V> {
    private final LinkedHashMap<K, V> map;

    public LRUCache(final int maxSize) {
        // Access order makes get count as use: with maxSize 2, put a, put b, get a, put c evicts
        // b.
        this.map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    public synchronized V getValue(K key) {
        return map.get(key);
    }

    public synchronized void putKV(K key, V value) {
        map.put(key, value);
    }

    public synchronized void clear() {
        map.clear();
    }
}
