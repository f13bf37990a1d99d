/*
 * Holds one detection value and per-key results kept in a DoubleBufferCache, locking on each key's
 * object in entries. getResult returns whatever is present now, while waitForResult blocks briefly
 * for a fresh result.
 */
package app.detect.model;

import java.util.Map;

public class DetectCache {
    public static final int TIMEOUT_MS = 500;

    public Object value;

    public Map<String, Object> entries;

    public DoubleBufferCache doubleCache;

    public void reset() {
        value = null;
        doubleCache = null;
        entries.clear();
    }

    /**
     * The second buffer wins and the first is the fallback: after put then swap the value sits
     * only in first, so it is still found here.
     */
    public Object getResult(String key) {
        Object entry = entries.get(key);
        if (entry != null && doubleCache != null) {
            synchronized (entry) {
                return doubleCache.getFromSecond(key) != null
                        ? doubleCache.getFromSecond(key)
                        : doubleCache.getFromFirst(key);
            }
        }
        return null;
    }

    public Object getValue() {
        return value;
    }

    /**
     * Waits up to TIMEOUT_MS on the key's entry only while second lacks the key, and returns null
     * if nothing arrived in time.
     */
    public Object waitForResult(String key) {
        Object entry = entries.get(key);
        if (entry != null && doubleCache != null) {
            synchronized(entry) {
                if (doubleCache.getFromSecond(key) == null) {
                    try {
                        entry.wait(TIMEOUT_MS);
                    } catch (InterruptedException ignored) {
                    }
                }
            }
            return doubleCache.getFromSecond(key);
        }
        return null;
    }

    public void setDoubleCache(DoubleBufferCache doubleCache) {
        this.doubleCache = doubleCache;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setEntries(Map<String, Object> entries) {
        this.entries = entries;
    }
}
