/*
 * Holds one key-value pair for AlveRexConfig.setProperties, which copies only pairs that pass
 * isValid and stores each value as its toString().
 */
package app.alverex;

import android.text.TextUtils;

public class KeyValueEntry {

    public String key;
    public Object value;

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    /**
     * False for a null or empty key, a null value, or a value whose toString() is empty; e.g. a
     * key paired with "" is dropped.
     */
    public boolean isValid() {
        return !(TextUtils.isEmpty(key) ||
                null == value ||
                TextUtils.isEmpty(value.toString()));
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public KeyValueEntry(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
