// Stand-in for the carrier free-data card SDK's key-value store interface (what
// shark.SharedPrefsStore implements).
package shark;

import java.util.Map;

public interface ConnectionMonitor {
    String getStringOrNull(String key);

    int getIntOrZero(String key);

    float getFloatOrZero(String key);

    long getLongOrZero(String key);

    boolean getBooleanOrFalse(String key);

    boolean putString(String key, String value);

    boolean putInt(String key, int value);

    boolean putFloat(String key, float value);

    boolean putLong(String key, long value);

    boolean putBoolean(String key, boolean value);

    String getString(String key, String defValue);

    float getFloat(String key, float defValue);

    int getInt(String key, int defValue);

    long getLong(String key, long defValue);

    boolean getBoolean(String key, boolean defValue);

    boolean remove(String key);

    void clear();

    boolean commit();

    void beginBatch();

    boolean contains(String key);

    Map<String, ?> getAll();
}
