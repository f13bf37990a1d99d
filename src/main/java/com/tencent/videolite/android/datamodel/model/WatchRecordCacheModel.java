/*
 * Holds watch records keyed by string in insertion order, together with a data version number.
 */
package com.tencent.videolite.android.datamodel.model;

import java.util.LinkedHashMap;

public class WatchRecordCacheModel {
    public long dataVersion = 0;
    public LinkedHashMap<String, WatchRecord> cache;

    public WatchRecordCacheModel(){
        cache = new LinkedHashMap<>();
    }

    public WatchRecordCacheModel(long in_dataVersion, LinkedHashMap<String, WatchRecord> in_cache){
        dataVersion = in_dataVersion;
        // Copies the entries, so later changes to the caller's map do not reach this cache, though
        // the WatchRecord objects themselves are shared.
        cache = new LinkedHashMap<>(in_cache);
    }

    public void clear(){
        dataVersion = 0;
        cache.clear();
    }

    public LinkedHashMap<String, WatchRecord> getCache() {
        // Returns the live map, not a copy.
        return cache;
    }

    public long getDataVersion() {
        return dataVersion;
    }

    public static WatchRecordCacheModel createCache(long in_dataVersion, LinkedHashMap<String, WatchRecord> in_cache){
        return new WatchRecordCacheModel(in_dataVersion, in_cache);
    }
}
