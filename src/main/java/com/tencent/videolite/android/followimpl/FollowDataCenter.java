/*
 * Keeps follow states per key in two layers: an in-memory FollowStateCache map and a
 * FollowDiskCache that loads and saves a whole map. loadFromCache fills memory from disk on an IO
 * thread. getFollowState and saveFollowState touch memory only, updateAllFollows replaces both
 * layers, and updateFollowState writes one key to both. A lookup made before the load finishes, or
 * for a key not in memory, gets -1.
 */
package com.tencent.videolite.android.followimpl;

import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.Map;

import app.follow3.FollowDiskCache;
import app.follow3.FollowStateCache;

public class FollowDataCenter {

    /**
     * volatile so that the double-checked read in getInstance cannot observe a partly constructed
     * instance.
     */
    public static volatile FollowDataCenter instance;

    public FollowStateCache localStore;
    public FollowDiskCache remoteStore;

    public FollowDataCenter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8967, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Both stores are created here; a redirected constructor returns first and leaves them
        // null.
        this.localStore = new FollowStateCache();
        this.remoteStore = new FollowDiskCache();
    }

    public static FollowDataCenter getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8967, (short) 3);
        if (redirector != null) {
            return (FollowDataCenter) redirector.redirect((short) 3);
        }
        if (instance == null) {
            synchronized (FollowDataCenter.class) {
                if (instance == null) {
                    instance = new FollowDataCenter();
                }
            }
        }
        return instance;
    }

    public void loadFromCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8967, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        ThreadManager.getInstance().execIo(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8966, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, FollowDataCenter.this);
                }
            }

            @Override // java.lang.Runnable
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8966, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                } else {
                    // Runs on the IO thread. If loadFollowMap returns null, the memory cache keeps
                    // whatever it already held.
                    Map<String, Integer> cache = FollowDataCenter.this.remoteStore.loadFollowMap();
                    if (cache != null) {
                        FollowDataCenter.this.localStore.setCache(cache);
                    }
                }
            }
        });
    }

    /**
     * Example: an empty key gives -1, a key cached with state 1 gives 1, and a key not in the map
     * or a null cache gives -1.
     */
    public int getFollowState(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8967, (short) 8);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 8, this, key);
        } else if (TextUtils.isEmpty(key)) {
            return -1;
        } else {
            Map<String, Integer> cache = this.localStore.getCache();
            if (cache == null || !cache.containsKey(key)) {
                return -1;
            }
            return cache.get(key).intValue();
        }
    }

    /**
     * Updates memory only; the disk copy keeps its old value, and nothing is stored when getCache
     * returns null.
     */
    public void saveFollowState(String key, int state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8967, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, key, state);
        } else if (!TextUtils.isEmpty(key)) {
            Map<String, Integer> cache = this.localStore.getCache();
            if (cache != null) {
                cache.put(key, Integer.valueOf(state));
            }
        }
    }

    /**
     * On the main thread it only logs through LogTools and then proceeds, so the disk save also
     * runs on the main thread. A null map is ignored entirely.
     */
    public void updateAllFollows(Map<String, Integer> map) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8967, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, map);
        } else if (map != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                LogTools.dispatchAction("SimpleTracer", "updateRemoteAllFollow", "", "updateRemoteAllFollow can not be called in main thread");
            }
            this.localStore.setCache(map);
            this.remoteStore.saveFollowMap(map);
        }
    }

    /**
     * synchronized, so calls to this method on the same instance do not interleave their
     * load-modify-save of the disk map. If loadFollowMap returns null, the key is not added and
     * saveFollowMap receives null.
     */
    public synchronized void updateFollowState(String key, int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8967, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, key, type);
        } else if (!TextUtils.isEmpty(key)) {
            Map<String, Integer> cache = this.localStore.getCache();
            if (cache != null) {
                cache.put(key, Integer.valueOf(type));
            }
            Map<String, Integer> map = this.remoteStore.loadFollowMap();
            if (map != null) {
                map.put(key, Integer.valueOf(type));
            }
            this.remoteStore.saveFollowMap(map);
        }
    }

    /**
     * Passes key to remoteStore.setUserId and does not change either map here.
     */
    public void removeFollowState(String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8967, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, key);
        } else {
            this.remoteStore.setUserId(key);
        }
    }
}
