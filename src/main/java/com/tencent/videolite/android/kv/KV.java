/*
 * Provides a static key-value facade that forwards typed reads and writes to one shared
 * KeyValueStore held in the storage field. The static initializer installs a KvStoreImpl, and
 * setStorage can swap in another store and initialise it; each accessor reads the field at call
 * time, so calls after a swap reach the new store. Plain accessors let the store's failures
 * propagate, while the Safe variants catch Error, report it through LogTools and fall back to the
 * given default. Objects are kept as JSON strings through the KvManager provider, and the Async
 * variants run that same work as tasks on the KvManager engine.
 */
package com.tencent.videolite.android.kv;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;

import app.obmetec.KeyValueStore;
import app.obmetec.KvManager;
import app.obmetec.KvStoreImpl;

// Each member first asks the hotfix framework for a patched implementation and runs it instead when present.
public class KV {
    /**
     * Read at each call by the accessors below. When the static initializer is redirected, the
     * default KvStoreImpl is not created, so the field stays null unless the patch or setStorage
     * assigns it.
     */
    public static KeyValueStore storage;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 30);
        if (redirector != null) {
            redirector.redirect((short) 30);
        } else {
            // The default store is assigned without calling init, unlike a store installed through
            // setStorage.
            storage = new KvStoreImpl();
        }
    }

    public KV() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static void setStorage(KeyValueStore storage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, storage);
            return;
        }
        // A null argument is ignored and the current store stays in place. The field is assigned
        // before init runs, so a store whose init calls back into KV already finds itself
        // installed.
        if (storage != null) {
            KV.storage = storage;
            storage.init();
        }
    }

    public static void putBoolean(final String key, final boolean v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, key, v);
            return;
        }
        // Uses the store's dedicated putBoolean, matching getBoolean below, rather than one of the
        // put overloads.
        storage.putBoolean(key, v);
    }

    public static boolean getBoolean(final String key, final boolean defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 22);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 22, key, defaultValue);
        }
        return storage.getBoolean(key, defaultValue);
    }

    public static void putBooleanSafe(final String key, final boolean v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, key, v);
            return;
        }
        // Only Error subclasses are caught; a RuntimeException from the store still reaches the
        // caller. The report includes error.getCause(), which prints as "null" when the Error
        // carries no cause.
        try {
            storage.putBoolean(key, v);
        } catch (Error error) {
            LogTools.dispatchReport("SimpleTracer", "KV", "putBool", "putBool failed: " + error.getCause());
        }
    }

    public static boolean getBooleanSafe(final String key, final boolean defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 15);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 15, key, defaultValue);
        }
        try {
            // A caught Error falls through to return defaultValue, so the caller cannot tell a
            // failed read from a missing key.
            return storage.getBoolean(key, defaultValue);
        } catch (Error error) {
            LogTools.dispatchReport("SimpleTracer", "KV", "getBool", "getBool failed: " + error.getCause());
        }
        return defaultValue;
    }

    public static void putInt(final String key, final int v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, key, v);
            return;
        }
        // Resolves to the store's int overload of put; putLong, putString and putFloat likewise
        // depend on overload choice by the argument's static type, so changing a parameter type
        // changes which store method runs.
        storage.put(key, v);
    }

    // Forms the callers use for the int accessors.
    public static void r(final String key, final int v) { putInt(key, v); }
    /**
     * Both forward to putInt and getInt rather than touching storage directly, so a patch on
     * either of those also covers r and h.
     */
    public static int h(final String key, final int defaultValue) { return getInt(key, defaultValue); }

    public static int getInt(final String key, final int defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, key, defaultValue);
        }
        return storage.getInt(key, defaultValue);
    }

    public static void putLong(final String key, final long v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, key, v);
            return;
        }
        storage.put(key, v);
    }

    public static long getLong(final String key, final long defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 9);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 9, key, defaultValue);
        }
        return storage.getLong(key, defaultValue);
    }

    public static void putLongSafe(final String key, final long v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, key, v);
            return;
        }
        try {
            storage.put(key, v);
        } catch (Error error) {
            LogTools.dispatchReport("SimpleTracer", "KV", "putLong", "putLong failed: " + error.getCause());
        }
    }

    public static long getLongSafe(final String key, final long defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 13);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 13, key, defaultValue);
        }
        try {
            return storage.getLong(key, defaultValue);
        } catch (Error error) {
            LogTools.dispatchReport("SimpleTracer", "KV", "getLong", "getLong failed: " + error.getCause());
        }
        return defaultValue;
    }

    public static void putString(final String key, final String v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, key, v);
            return;
        }
        // The value, null included, is handed to the store unchanged; how a null string is kept is
        // up to the store.
        storage.put(key, v);
    }


    public static String getString(final String key, final String defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, key, defaultValue);
        }
        return storage.getString(key, defaultValue);
    }

    public static void putStringSafe(final String key, final String v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, key, v);
            return;
        }
        try {
            storage.put(key, v);
        } catch (Error error) {
            LogTools.dispatchReport("SimpleTracer", "KV", "putString", "putString failed: " + error.getCause());
        }
    }


    public static String getStringSafe(final String key, final String defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 14);
        if (redirector != null) {
            return (String) redirector.redirect((short) 14, key, defaultValue);
        }
        try {
            return storage.getString(key, defaultValue);
        } catch (Error error) {
            LogTools.dispatchReport("SimpleTracer", "KV", "getString", "getString failed: " + error.getCause());
        }
        return defaultValue;
    }

    public static void putFloat(final String key, final float v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 16);
        if (redirector != null) {
            // Float and double arguments are boxed explicitly into the Object[] passed to the
            // patch.
            redirector.redirect((short) 16, new Object[]{key, Float.valueOf(v)});
            return;
        }
        storage.put(key, v);
    }

    public static float getFloat(final String key, final float defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 17);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 17, new Object[]{key, Float.valueOf(defaultValue)});
        }
        return storage.getFloat(key, defaultValue);
    }

    public static float getFloatSafe(final String key, final float defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 18);
        if (redirector != null) {
            return (Float) redirector.redirect((short) 18, new Object[]{key, Float.valueOf(defaultValue)});
        }
        try {
            return storage.getFloat(key, defaultValue);
        } catch (Error error) {
            LogTools.dispatchReport("SimpleTracer", "KV", "getFloat", "getFloat failed: " + error.getCause());
        }
        return defaultValue;
    }

    public static void putDouble(final String key, final double v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, new Object[]{key, Double.valueOf(v)});
            return;
        }
        // Unlike the int, long, string and float writes, doubles use the store's dedicated
        // putDouble rather than a put overload.
        storage.putDouble(key, v);
    }

    public static double getDouble(final String key, final double defaultValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 20);
        if (redirector != null) {
            return (Double) redirector.redirect((short) 20, new Object[]{key, Double.valueOf(defaultValue)});
        }
        return storage.getDouble(key, defaultValue);
    }

    public static void putBytes(final String key, final byte[] v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, key, v);
            return;
        }
        storage.putBytes(key, v);
    }

    /**
     * Takes no default; whatever the store returns for a missing key is passed straight back.
     */
    public static byte[] getBytes(final String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 25);
        if (redirector != null) {
            return (byte[]) redirector.redirect((short) 25, key);
        }
        return storage.getBytes(key);
    }

    public static boolean contains(final String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, key);
        }
        return storage.containsKey(key);
    }

    public static void remove(final String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, key);
            return;
        }
        storage.remove(key);
    }

    public static void putObject(final String key, final Object object) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 26);
        if (redirector != null) {
            redirector.redirect((short) 26, key, object);
            return;
        }
        // A null object is written as a null string rather than removed. Otherwise the KvManager
        // provider converts it to JSON, which getObject later reads back from the same key with
        // getString.
        String json = object == null ? null : KvManager.getKvProvider().toJson(object);
        storage.put(key, json);
    }

    public static void putObjectAsync(final String key, final Object object) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 28);
        if (redirector != null) {
            redirector.redirect((short) 28, key, object);
            return;
        }
        // The write happens later as a task on the KvManager engine, so a getObject issued right
        // after this returns may not see the new value. The object reference is captured, not
        // copied, so changes made to it before the task runs are what gets serialised.
        KvManager.getKvEngine().execute(new Runnable() {
            {
                // Instance initializer of the anonymous Runnable; it offers the captured key and
                // object to the patch slot for this inner class before the task is queued.
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(11322, (short) 1);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 1, this, key, object);
                }
            }

            @Override
            public void run() {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(11322, (short) 2);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 2, this);
                    return;
                }
                KV.putObject(key, object);
            }
        });
    }

    public static <T> T getObject(final String key, final Class<T> tf) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 27);
        if (redirector != null) {
            return (T) redirector.redirect((short) 27, key, tf);
        }
        // Reads the raw JSON with a null default, so a missing key hands null to fromJson and the
        // provider decides what that yields.
        String json = storage.getString(key, null);
        return KvManager.getKvProvider().fromJson(json, tf);
    }

    public static <T> void getObjectAsync(final String key, final Class<T> tf, final ValueCallback2<T> listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11325, (short) 29);
        if (redirector != null) {
            redirector.redirect((short) 29, key, tf, listener);
            return;
        }
        // The read and the callback both run inside the engine task, so onResult is invoked from
        // that task rather than on the caller's stack.
        KvManager.getKvEngine().execute(new Runnable() {
            {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(11323, (short) 1);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 1, this, key, tf, listener);
                }
            }

            @Override
            public void run() {
                IPatchRedirector innerRedirector = PatchRedirectCenter.getRedirector(11323, (short) 2);
                if (innerRedirector != null) {
                    innerRedirector.redirect((short) 2, this);
                    return;
                }
                T t = getObject(key, tf);
                // With a null listener the read still happens, but its result is discarded.
                if (listener != null) {
                    listener.onResult(t);
                }
            }
        });
    }

    public interface ValueCallback2<T> {
        void onResult(T t);
    }
}
