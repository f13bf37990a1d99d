/*
 * Implements KeyValueStore over one MMKV instance kept in a static field. init initialises MMKV
 * with the application context and opens an instance under a fixed ID with a crypt key. Every
 * typed put then delegates to encode, and every get delegates to the matching decode call. init
 * must run before any other method, because until then kv is null and each call throws
 * NullPointerException.
 */
package app.storage2;

import com.tencent.mmkv.MMKV;

import app.config.flags.AppContextHolder;
import app.obmetec.KeyValueStore;

/**
 * init下好 kv之后，利用这个来存
 */
public class MmkvStorage implements KeyValueStore {
    /**
     * Because the field is static, all instances share one handle, and a later init call replaces
     * it.
     */
    public static MMKV kv;

    @Override
    public void init() {

        MMKV.initialize(AppContextHolder.getAppContext());
        kv = MMKV.mmkvWithID("VideoLiteKV", 2, "YOUR_MMKV_CRYPT_KEY");

    }

    @Override
    public boolean containsKey(String key) {
        return kv.containsKey(key);
    }

    @Override
    public void put(String key, String input) {
        kv.encode(key, input);
    }

    @Override
    public String getString(String key, String default_) {
        // MMKV returns default_ when the key is absent; the numeric and boolean getters behave the
        // same way.
        return kv.decodeString(key, default_);
    }

    @Override
    public void put(String key, int input) {
        kv.encode(key, input);
    }

    @Override
    public int getInt(String key, int default_) {
        return kv.decodeInt(key, default_);
    }

    @Override
    public void put(String key, long input) {
        kv.encode(key, input);
    }

    @Override
    public long getLong(String key, long default_) {
        return kv.decodeLong(key, default_);
    }

    @Override
    public void put(String key, float input) {
        kv.encode(key, input);
    }

    @Override
    public float getFloat(String key, float default_) {
        return kv.decodeFloat(key, default_);
    }

    @Override
    public void putDouble(String key, double input) {
        kv.encode(key, input);
    }

    @Override
    public double getDouble(String key, double default_) {
        return kv.decodeDouble(key, default_);
    }

    @Override
    public void putBoolean(String key, boolean input) {
        kv.encode(key, input);
    }

    @Override
    public boolean getBoolean(String key, boolean default_) {
        return kv.decodeBool(key, default_);
    }

    @Override
    public void putBytes(String key, byte[] bytes) {
        kv.encode(key, bytes);
    }

    @Override
    public byte[] getBytes(String key) {
        // There is no default parameter here, so a missing key yields null from MMKV.
        return kv.decodeBytes(key);
    }

    @Override
    public void remove(String key) {
        kv.remove(key);
    }
}
