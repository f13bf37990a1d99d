// Stand-in for the Hippy script engine's HippyMap: a string-keyed map passed between native code and page scripts.
package com.tencent.mtt.hippy.common;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class HippyMap {
    private final Map<String, Object> data = new LinkedHashMap<>();

    public int size() {
        return data.size();
    }

    public Set<Map.Entry<String, Object>> entrySet() {
        return data.entrySet();
    }

    public Object get(String key) {
        return data.get(key);
    }

    public String getString(String key) {
        Object value = data.get(key);
        return value instanceof String ? (String) value : null;
    }

    public void pushInt(String key, int value) {
        data.put(key, value);
    }

    public void pushString(String key, String value) {
        data.put(key, value);
    }

    public void pushBoolean(String key, boolean value) {
        data.put(key, value);
    }

    public void pushMap(String key, HippyMap value) {
        data.put(key, value);
    }

    public void pushArray(String key, HippyArray value) {
        data.put(key, value);
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
