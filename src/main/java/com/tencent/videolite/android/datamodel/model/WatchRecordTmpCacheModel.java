/*
 * Holds a temporary, insertion-ordered string-to-WatchRecord map, without a version number.
 */
package com.tencent.videolite.android.datamodel.model;

import java.util.LinkedHashMap;

public class WatchRecordTmpCacheModel
{
    public LinkedHashMap<String, WatchRecord> mTmpCache;

    public WatchRecordTmpCacheModel(){
        mTmpCache = new LinkedHashMap<>();
    }

    public WatchRecordTmpCacheModel(LinkedHashMap<String, WatchRecord> cache){
        // Copies the caller's entries into a new map; the record objects inside are still shared.
        mTmpCache = new LinkedHashMap<>(cache);
    }

    public void clear(){
        mTmpCache.clear();
    }

    public LinkedHashMap<String, WatchRecord> getTmpCache() {
        return mTmpCache;
    }

    public static WatchRecordTmpCacheModel createCache(LinkedHashMap<String, WatchRecord> cache){
        return new WatchRecordTmpCacheModel(cache);
    }
}
