/*
 * Keeps the set of keys currently in the liked state, in a lazily created process-wide singleton.
 * Writes and clear are synchronized on the instance.
 */
package app.ai.digest.markdown;

import com.tencent.videolite.android.like.LikeStateBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 喜欢状态缓存
 */
public class LikeStateCache {
    /**
     * Only presence matters; every stored value is 1.
     */
    private Map<String, Integer> likeStates;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile LikeStateCache instance;

    private LikeStateCache() {
        likeStates = new HashMap<>();
    }

    public static LikeStateCache getInstance() {
        if (instance == null) {
            synchronized (LikeStateCache.class) {
                if (instance == null) {
                    instance = new LikeStateCache();
                }
            }
        }
        return instance;
    }

    public synchronized void clear() {
        likeStates.clear();
    }

    /**
     * STATE_LIKE adds the key; any other state removes it. Repeating the same state leaves the map
     * unchanged.
     */
    public synchronized void setLikeState(String key, int likeState) {
        if (likeState == LikeStateBean.STATE_LIKE) {
            if (!likeStates.containsKey(key)) {
                likeStates.put(key, 1);
            }
        } else {
            if (likeStates.containsKey(key)) {
                likeStates.remove(key);
            }
        }
    }

    public boolean isLiked(String key) {
        return likeStates.containsKey(key);
    }
}
