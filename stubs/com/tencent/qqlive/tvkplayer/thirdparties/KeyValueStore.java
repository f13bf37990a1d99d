// Stand-in for KeyValueStore of the player SDK, which is not served: a named in-memory store whose entries may carry a lifetime in seconds.
package com.tencent.qqlive.tvkplayer.thirdparties;

import android.content.Context;
import android.os.SystemClock;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class KeyValueStore {
    private static final String DEFAULT_NAME = "default";
    private static final Map<String, KeyValueStore> sStores = new HashMap<>();

    private final Map<String, Object> mValues = new HashMap<>();
    private final Map<String, Long> mExpireAt = new HashMap<>();

    public static KeyValueStore getInstance(Context context) {
        return getInstance(context, DEFAULT_NAME);
    }

    public static synchronized KeyValueStore getInstance(Context context, String name) {
        KeyValueStore store = sStores.get(name);
        if (store == null) {
            store = new KeyValueStore();
            sStores.put(name, store);
        }
        return store;
    }

    public synchronized void put(String key, Serializable value) {
        mValues.put(key, value);
        mExpireAt.remove(key);
    }

    public synchronized void put(String key, ArrayList value) {
        put(key, (Serializable) value);
    }

    public synchronized void put(String key, Serializable value, int lifetimeSec) {
        mValues.put(key, value);
        if (lifetimeSec > 0) {
            mExpireAt.put(key, SystemClock.elapsedRealtime() + lifetimeSec * 1000L);
        } else {
            mExpireAt.remove(key);
        }
    }

    public synchronized Object get(String key) {
        Long expireAt = mExpireAt.get(key);
        if (expireAt != null && SystemClock.elapsedRealtime() > expireAt) {
            remove(key);
            return null;
        }
        return mValues.get(key);
    }

    public Object getObject(String key) {
        return get(key);
    }

    public synchronized void remove(String key) {
        mValues.remove(key);
        mExpireAt.remove(key);
    }

    public synchronized void clear() {
        mValues.clear();
        mExpireAt.clear();
    }
}
