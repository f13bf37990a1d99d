// Stand-in for the carrier free-data card SDK's store of the carrier login signature per phone
// number (kept in memory here).
package shark;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SignStore {
    private static final Map<String, String> SIGNS = new ConcurrentHashMap<>();
    private static final Map<String, Long> TIMESTAMPS = new ConcurrentHashMap<>();
    private static final Map<String, Long> LOGIN_TIMES = new ConcurrentHashMap<>();

    private SignStore() {
    }

    /** Drops entries of numbers other than the last one saved, so one login is kept at a time. */
    public static final class ClearScreenModel {
        private static volatile String current;

        public static void clear() {
            String keep = current;
            if (keep == null) {
                return;
            }
            SIGNS.keySet().retainAll(java.util.Collections.singleton(keep));
            TIMESTAMPS.keySet().retainAll(java.util.Collections.singleton(keep));
            LOGIN_TIMES.keySet().retainAll(java.util.Collections.singleton(keep));
        }
    }

    public static void saveSign(String phone, String sign) {
        ClearScreenModel.current = phone;
        SIGNS.put(phone, sign);
    }

    public static void saveTimestamp(String phone, long timestamp) {
        TIMESTAMPS.put(phone, timestamp);
    }

    public static void saveLoginTime(String phone, long time) {
        LOGIN_TIMES.put(phone, time);
    }

    public static String sign(String phone) {
        return phone == null ? null : SIGNS.get(phone);
    }

    public static long timestamp(String phone) {
        Long value = phone == null ? null : TIMESTAMPS.get(phone);
        return value == null ? 0L : value;
    }
}
