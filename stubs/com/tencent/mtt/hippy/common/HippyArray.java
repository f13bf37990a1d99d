// Stand-in for the Hippy script engine's HippyArray: a list passed between native code and page scripts.
package com.tencent.mtt.hippy.common;

import java.util.ArrayList;
import java.util.List;

public class HippyArray {
    private final List<Object> data = new ArrayList<>();

    public int size() {
        return data.size();
    }

    public Object get(int index) {
        return data.get(index);
    }

    public void pushObject(Object value) {
        data.add(value);
    }

    public void pushMap(HippyMap value) {
        data.add(value);
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
