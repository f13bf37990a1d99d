// Stand-in for the carrier free-data card SDK's service registry: services registered by type and
// looked up by type (null when none is registered).
package shark;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceLocator {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    public static <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    public static <T> T get(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }

    public static <T> T getService(Class<T> type) {
        return get(type);
    }
}
