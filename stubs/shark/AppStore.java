// Stand-in for the carrier free-data card SDK's key-value store (kept in memory here).
package shark;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AppStore {
    private static AppStore instance;

    private final Map<String, String> values = new ConcurrentHashMap<>();

    public static synchronized void init() {
        if (instance == null) {
            instance = new AppStore();
        }
    }

    public static synchronized AppStore get() {
        init();
        return instance;
    }

    public void put(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public String getString(String key) {
        return values.get(key);
    }
}
