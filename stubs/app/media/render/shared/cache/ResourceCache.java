// Stand-in for the camera effects SDK's GL resource cache (in-house, not served): named resources kept for reuse, dropped on clear.
package app.media.render.shared.cache;

import java.util.HashMap;
import java.util.Map;

public class ResourceCache {
    private static final ResourceCache INSTANCE = new ResourceCache();
    private final Map<String, Object> resources = new HashMap<>();

    public static ResourceCache getInstance() {
        return INSTANCE;
    }

    public synchronized void clear() {
        resources.clear();
    }
}
