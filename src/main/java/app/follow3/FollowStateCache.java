/*
 * Holds a mutable map from data key to follow state; setCache replaces the map reference the
 * getter returns.
 */
package app.follow3;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 存放缓存数据
 */
public class FollowStateCache {
    public Map<String, Integer> cache;

    public FollowStateCache() {
        cache = new HashMap<>();
    }

    public Map<String, Integer> getCache() {
        return cache;
    }

    public void setCache(Map<String, Integer> cache) {
        this.cache = cache;
    }
}
