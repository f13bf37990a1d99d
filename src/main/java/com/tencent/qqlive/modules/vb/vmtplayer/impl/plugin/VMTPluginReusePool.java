/*
 * Caches player plugins for reuse, holding at most one instance per plugin class and ordering them
 * by an accumulated usage count so the least-used entries are dropped first. Two maps share the
 * state: mKeyCacheMap finds a class's Key, and mPluginCacheMap, a TreeMap sorted by Key, holds the
 * plugins, so every insert or removal must touch both. cachePlugin filters on the global switch
 * and the reuse level; put then merges counts, re-sorts, trims to sCacheCount and may schedule a
 * delayed clear of low-count entries. getPlugin hands a plugin out by removing it, and the static
 * settings apply only if configPool runs before getInstance first builds the pool.
 */
package com.tencent.qqlive.modules.vb.vmtplayer.impl.plugin;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.tencent.qqlive.modules.vb.vmtplayer.export.plugin.VMTPluginReuseLevel;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.VMTInitConfig;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.config.VMTPluginItem;
import com.tencent.qqlive.modules.vb.vmtplayer.impl.thread.VMTThreadSchedulers;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class VMTPluginReusePool implements ComponentCallbacks {
    private static final int DEFAULT_CACHE_COUNT = 50;

    public static boolean sIsInited = false;
    public static boolean sIsEnableCache = true;
    public static int sIndex = 1;
    public static int sCacheCount = DEFAULT_CACHE_COUNT;
    public static boolean sIsClearOnLowMemory = true;
    public static int sAutoTrimInterval = 0;

    public boolean mIsHasClearTask;
    public final TreeMap<Key, VMTBasePlugin> mPluginCacheMap = new TreeMap<>();
    public final HashMap<Class, Key> mKeyCacheMap = new HashMap<>();

    public static void configPool(@Nullable VMTReusePoolParam pluginPoolParam) {
        // Once the constructor has set sIsInited, later calls are ignored, so settings must be
        // applied before the first getInstance call.
        if (!sIsInited && pluginPoolParam != null) {
            sIsEnableCache = pluginPoolParam.mIsEnableCache;
            sCacheCount = pluginPoolParam.mCacheCount;
            sIsClearOnLowMemory = pluginPoolParam.mIsClearOnLowMemory;
            sAutoTrimInterval = pluginPoolParam.mAutoTrimInterval;
        }
    }

    public static VMTPluginReusePool getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private VMTPluginReusePool() {
        sIsInited = true;
        // Read only here: changing sIsClearOnLowMemory later does not register or unregister the
        // callbacks, though onLowMemory still checks the flag.
        if (sIsClearOnLowMemory) {
            // 单例，注册后不解注册
            if (VMTInitConfig.getAppContext() != null) {
                VMTInitConfig.getAppContext().registerComponentCallbacks(this);
            }
        }
    }

    public void cachePlugin(@NonNull VMTBasePlugin plugin) {
        if (!sIsEnableCache) {
            return;
        }
        // Plugins at the DISABLE level are never stored.
        if (plugin.getReuseLevel() == VMTPluginReuseLevel.DISABLE) {
            return;
        }

        put(plugin);
    }

    public void cachePlugins(@NonNull Collection<VMTBasePlugin> plugins) {
        if (!sIsEnableCache) {
            return;
        }

        for (VMTBasePlugin plugin : plugins) {
            cachePlugin(plugin);
        }
    }

    @Nullable
    public synchronized VMTBasePlugin getPlugin(@NonNull VMTPluginItem pluginItem) {
        VMTBasePlugin plugin;
        // Removing the key from both maps takes the plugin out of the pool, so the caller owns it
        // and a later cachePlugin of that class starts a fresh Key with a new index. Returns null
        // when no plugin of that class is cached.
        Key key = mKeyCacheMap.remove(pluginItem.getPluginClass());
        if (key != null) {
            plugin = mPluginCacheMap.remove(key);
            return plugin;
        } else {
            return null;
        }
    }

    public synchronized void clear() {
        mPluginCacheMap.clear();
        mKeyCacheMap.clear();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
        if (sIsClearOnLowMemory) {
            clear();
        }
    }

    /**
     * The TreeMap's last entry is the lowest-count plugin, or the earliest-inserted one among
     * equal counts. Its class entry is dropped too so the two maps stay in step.
     */
    private void pollLastEntry() {
        Map.Entry<Key, VMTBasePlugin> entry = mPluginCacheMap.pollLastEntry();
        if (entry != null) {
            mKeyCacheMap.remove(entry.getKey().mPluginClass);
        }
    }

    private void trimToSize(int count) {
        int curSize = mPluginCacheMap.size();
        // Polls size minus count entries, e.g. 52 cached with a count of 50 polls twice. When the
        // size is at or below count the loop does not run, and a count of 0 empties the pool.
        for (int i = curSize - count; i > 0; i--) {
            // 由于双数据结构type、key的存在，需要进行删除操作，否则mKeyCacheMap会一直增大
            pollLastEntry();
        }
    }

    private synchronized void put(VMTBasePlugin plugin) {
        VMTPluginReuseLevel level = plugin.getReuseLevel();
        int usedTimes = level.initUsedTimes();

        // 插入并计算使用次数
        Key key = mKeyCacheMap.get(plugin.getClass());
        // Worked with initUsedTimes() = 10 and a plugin carrying mUsedTimes 0: a new Key gets 10 +
        // 0 + 1 = 11 and the plugin is stamped 11 - 10 = 1. If a plugin of the class is already
        // cached, its Key is reused and the incoming count is added, so a second plugin with
        // mUsedTimes 1 raises it to 12 and is stamped 2. The put below then replaces the earlier
        // plugin, because keys of one class compare equal.
        if (key == null) {
            key = new Key(plugin.getClass(), usedTimes, sIndex++);
            mKeyCacheMap.put(plugin.getClass(), key);

            // 新插入的key，需要累加记录操作
            key.mUsedTimes += plugin.mUsedTimes + 1;
        } else {
            mPluginCacheMap.remove(key); // key变化了要先删
            // The count is changed only after the key has left the TreeMap, since the tree placed
            // the key by its old count.
            key.mUsedTimes += plugin.mUsedTimes;
        }
        plugin.mUsedTimes = key.mUsedTimes - usedTimes;
        mPluginCacheMap.put(key, plugin);

        // 超出缓存数量时移除末尾的插件
        trimToSize(sCacheCount);

        // 定时清理
        startAutoTrim(level);
    }

    private synchronized void clearLowPlugins() {
        // Probe key with MIDDLE's initial count m. Every Key with a count above m sorts before it,
        // and so does a Key with a count of exactly m, because its index is at least 1. tailMap
        // therefore selects only entries whose count is below m.
        Key key = new Key(null, VMTPluginReuseLevel.MIDDLE.initUsedTimes(), 0);
        mPluginCacheMap.tailMap(key).clear();
    }

    private void startAutoTrim(VMTPluginReuseLevel level) {
        // Keeps at most one clear pending, and schedules one only after a LOW-level plugin is
        // cached with a positive interval. For example, an interval of 30 seconds posts the clear
        // 30000 ms later on the main thread.
        if (mIsHasClearTask || level != VMTPluginReuseLevel.LOW || sAutoTrimInterval <= 0) {
            return;
        }
        mIsHasClearTask = true;
        VMTThreadSchedulers.postDelayed(() -> {
            clearLowPlugins();
            mIsHasClearTask = false;
        }, sAutoTrimInterval * 1000); // 单位转换为毫秒
    }

    public static class SingletonHolder {
        public static final VMTPluginReusePool INSTANCE = new VMTPluginReusePool();
    }

    // 按使用次数排序，次数相同时按插入序号排序
    public static class Key implements Comparable<Key> {
        public final Class mPluginClass;
        public int mUsedTimes;
        public int mIndex;

        public Key(Class pluginClass, int usedTimes, int index) {
            mPluginClass = pluginClass;
            mUsedTimes = usedTimes;
            mIndex = index;
        }

        // 相同时，先插入的排到后面去
        @Override
        public int compareTo(Key o) {
            // Equal class means an equal key, so each class occupies at most one TreeMap slot.
            if (mPluginClass == o.mPluginClass) {
                return 0;
            }

            // 把使用次数多的排前面
            if (mUsedTimes == o.mUsedTimes) {
                // Distinct classes never compare as 0. A higher count sorts first, and on equal
                // counts the larger (later) index sorts first, so the oldest of a tie sits nearest
                // the tail that trimming polls.
                return mIndex < o.mIndex ? 1 : -1;
            } else {
                return mUsedTimes > o.mUsedTimes ? -1 : 1;
            }
        }
    }

}
