/*
 * Keeps string params in a static two-level store, indexed first by an int data id and then by a
 * string key.
 */
package n.z.h0.a.v2.report;

import android.util.SparseArray;

import androidx.collection.ArrayMap;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ParamCache {
    public static SparseArray<ArrayMap<String, String>> paramCache = new SparseArray<>();

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnly {
    }

    /**
     * Returns "" when the id has no map, the key is absent or its value is null, so callers get ""
     * rather than null.
     */
    public static String getParam(int dataId, String key) {
        ArrayMap arrayMap = (ArrayMap) paramCache.get(dataId);
        return arrayMap == null ? "" : arrayMap.get(key) == null ? "" : (String) arrayMap.get(key);
    }

    /**
     * The inner map for an id is created on its first write; a later put with the same key
     * overwrites the value.
     */
    public static void putParam(int dataId, String key, String value) {
        ArrayMap arrayMap = (ArrayMap) paramCache.get(dataId);
        if (arrayMap == null) {
            arrayMap = new ArrayMap();
            paramCache.put(dataId, arrayMap);
        }
        arrayMap.put(key, value);
    }
}
