/*
 * A key-value map plus one latest value; DoubleBufferCache swaps two of these.
 */
package app.detect.model;

import java.util.HashMap;
import java.util.Map;

public class ValueStore {
    public Map<String, Object> entries;

    public Object latest;

    public ValueStore() {
        entries = new HashMap<>();
    }

    /**
     * Gives null both for a missing key and for a key put with null, as DoubleBufferCache.put
     * does.
     */
    public Object get(String key) {
        return entries.get(key);
    }

    public Object getLatest() {
        return latest;
    }

    public void put(String key, Object value) {
        entries.put(key, value);
    }

    public void setLatest(Object latest) {
        this.latest = latest;
    }
}
